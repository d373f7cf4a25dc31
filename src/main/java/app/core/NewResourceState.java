/*
 * Wraps a RelationResource as an EditTarget. Equality compares the wrapped resources by identity,
 * hashCode uses resource.hashCode(), and toString prints New(resource=...).
 */
package app.core;

public final class NewResourceState implements EditTarget {
  public final RelationResource resource;

  public NewResourceState(RelationResource resource) {
    ProfileInstallerUtils.checkNotNullParameter(resource, "resource");
    this.resource = resource;
  }

  @Override
  public RelationResource getResource() {
    return resource;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof NewResourceState)) return false;
    // Uses identity, not equals(), so wrappers of two equal but distinct resources are unequal.
    return resource == ((NewResourceState) obj).resource;
  }

  @Override
  public int hashCode() {
    return resource.hashCode();
  }

  @Override
  public String toString() {
    return "New(resource=" + resource + ")";
  }
}
