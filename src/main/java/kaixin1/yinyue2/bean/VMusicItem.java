/*
 * Serializable snapshot of a VSMlist's image, name, download address and category id, exposed
 * read-only.
 */
package kaixin1.yinyue2.bean;

import java.io.Serializable;

import kaixin1.yinyue2.fragment.VSMlist;

/**
 * 一首可播放的节目，由VSMlist转换而来；Serializable以便放进Intent。
 */
public class VMusicItem implements Serializable {
    private String image;
    private String title;
    private String url;
    private int cateid;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getCateid() {
        return cateid;
    }

    /**
     * The only way to fill an instance. url comes from getDownurl and title from getName, and
     * later reassignments on m are not reflected here.
     */
    public static VMusicItem frommlist4(VSMlist m) {
        VMusicItem item = new VMusicItem();
        item.image = m.getImages();
        item.title = m.getName();
        item.url = m.getDownurl();
        item.cateid = m.getCateid();
        return item;
    }
}
