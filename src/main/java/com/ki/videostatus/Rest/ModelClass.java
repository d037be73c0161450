package com.ki.videostatus.Rest;

/**
 * One entry of a list: a video or image parsed by Gson from a feed object {"title", "url",
 * "image_url"}, a favourite message image (img holds its bytes), or a morning message (id, msg).
 * Favourite lists are stored as Gson JSON of ArrayList&lt;ModelClass&gt;.
 */
public class ModelClass {
    String title;
    String url;
    String image_url;
    /**
     * The entry's index in the list it was loaded into, set by the screen that loads it.
     */
    int pos;
    byte[] img;
    int id;
    String msg;
    boolean isfav;
    boolean ishindi;

    public ModelClass(String title, String url, String image_url) {
        this.title = title;
        this.url = url;
        this.image_url = image_url;
    }

    public ModelClass(int id, String msg, boolean isfav, boolean ishindi) {
        this.id = id;
        this.msg = msg;
        this.isfav = isfav;
        this.ishindi = ishindi;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public byte[] getImg() {
        return img;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
