package com.quavalio.b.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A message kept on the device (table MESSAGE, see greendao.MessageDao). type is the message
 * centre's category; is_readed is 0 until the message list of its type is opened, then 1.
 */
@Entity
public class Message {
    @Id(autoincrement = true)
    private Long id;
    private String type;
    private String title;
    private String summary;
    private String time;
    private String photoPath;
    private int is_readed;

    @Generated
    public Message(Long id, String type, String title, String summary, String time,
            String photoPath, int is_readed) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.summary = summary;
        this.time = time;
        this.photoPath = photoPath;
        this.is_readed = is_readed;
    }

    @Generated
    public Message() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhotoPath() {
        return this.photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getIs_readed() {
        return this.is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }
}
