// The obfuscated name of an interaction kind: a PrintMarker (interaction) sub-interface with no members, which NoOpMarker implements.
package app.core;

public interface b00 extends PrintMarker {
}
