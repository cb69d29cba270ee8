/*
 * Serializable record of String fields (biaoti, nianji, fenlei, zishu, content and one named
 * VZuowen) with plain getters and setters, so it can travel in an Intent or Bundle. content and
 * the VZuowen field are separate: getContent/setContent reach one, getZuowen/setZuowen the other,
 * and setting one leaves the other unchanged.
 */
package kaixin1.yinyue2.mdoel;

import java.io.Serializable;

public class VZuowen implements Serializable {
    private String biaoti;
    private String nianji;
    private String fenlei;
    private String zishu;
    private String content;
    private String VZuowen;

    public String getBiaoti4() {
        return biaoti;
    }

    public void setBiaoti4(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei4() {
        return fenlei;
    }

    public void setFenlei4(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getZishu4() {
        return zishu;
    }

    public void setZishu4(String zishu) {
        this.zishu = zishu;
    }

    public String getZuowen() {
        return VZuowen;
    }

    public void setZuowen(String zuowen) {
        VZuowen = zuowen;
    }

    public String getNianji() {
        return nianji;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
