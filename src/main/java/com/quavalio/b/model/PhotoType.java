package com.quavalio.b.model;

/**
 * Kinds of uploaded shop photos, keyed by the "imgType" string sent with the upload and echoed in
 * its answer.
 */
public enum PhotoType {
    FACADE("FACADE", "门脸照"),
    INSTORE("INSTORE", "店内照"),
    BUZZ_LICENSE("BUZZ_LICENSE", "营业执照");

    private final String type;

    private final String name;

    PhotoType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
