package io.dcloud.H5D1FB38E.model;

/**
 * What the red-packet dialog shows: the sender's name, the sender's avatar URL and the wish text.
 */
public class RedPacketEntity {

    private String name;
    private String avatar;
    private String message;

    public RedPacketEntity(String name, String avatar, String message) {
        this.name = name;
        this.avatar = avatar;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }
}
