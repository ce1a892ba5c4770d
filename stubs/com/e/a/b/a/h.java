// Stand-in for Universal Image Loader's QueueProcessingType under its obfuscated name (mapped by name to UIL's).
package com.e.a.b.a;

public enum h {
    LIFO
}
