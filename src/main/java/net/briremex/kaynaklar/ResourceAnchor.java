package net.briremex.kaynaklar;

/**
 * Utility top-level class that can have a ClassLoader for use with Class.getResource().
 */
public class ResourceAnchor {
}
