package app.core;

/**
 * The tabs of the spool screen: the toolchanger's tools, then Spoolman's spools, filaments and
 * vendors. material is the kind of Spoolman record a tab lists (null for the tools tab).
 */
public enum SpoolSelection {
    Tools(null),
    Spools(RelationResource.SPOOL),
    Filaments(RelationResource.FILAMENT),
    Vendors(RelationResource.VENDOR);

    public final RelationResource material;

    SpoolSelection(RelationResource material) {
        this.material = material;
    }
}
