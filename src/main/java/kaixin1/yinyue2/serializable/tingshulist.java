/*
 * Serializable record for one list item: thirteen String fields plus an int fenye, exposed through
 * getters and setters. Serializable lets instances pass through Java serialization, such as Bundle
 * or Intent extras. The class declares no constructor, so new tingshulist() leaves every String
 * null and fenye 0 until setters or the eleven-argument fill method run. VSRvvAdapter reads only
 * threefenlei and tupian from it.
 */
package kaixin1.yinyue2.serializable;

import java.io.Serializable;

//图片听书分类
public class tingshulist implements Serializable {
    private String firstfenlei;
    private String secondfenlei;
    private String threefenlei;
    private String content;
    private String dianzhan;
    private String shijian;
    private String yinpin;
    private String miaoshu;
    /**
     * Held as a String, like the date-like and count-like fields, so callers parse it themselves.
     */
    private String renshu;//人数
    private String threeshijian;
    private String tupian;
    private String guanjianzi;
    private String xiangqing;
    private String position;
    /**
     * The only primitive field, so it reads 0, not null, when never set.
     */
    private int fenye;


    public int getFenye() {
        return fenye;
    }

    public void setFenye(int fenye) {
        this.fenye = fenye;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getXiangqing() {
        return xiangqing;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }

    public String getGuanjianzi() {
        return guanjianzi;
    }

    public void setGuanjianzi(String guanjianzi) {
        this.guanjianzi = guanjianzi;
    }

    /**
     * The void return type makes this an ordinary method that does nothing, not a constructor.
     */
    public void tingshulist() {

    }

    /**
     * Also a method, not a constructor: it must be called on an existing instance. It sets eleven
     * fields in argument order and leaves guanjianzi, xiangqing, position and fenye unchanged.
     */
    public void tingshulist(String firstfenlei4, String secondfenlei4, String threefenlei4, String content4, String dianzhan4, String shijian4, String yinpin4, String miaoshu4, String renshu4, String threeshijian4, String tupian4) {
        this.firstfenlei = firstfenlei4;
        this.secondfenlei = secondfenlei4;
        this.threefenlei = threefenlei4;
        this.content = content4;
        this.dianzhan = dianzhan4;
        this.shijian = shijian4;
        this.yinpin = yinpin4;
        this.miaoshu = miaoshu4;
        this.renshu = renshu4;
        this.threeshijian = threeshijian4;
        this.tupian = tupian4;

    }

    /**
     * Several accessor names end in 4 while their fields do not (getFirstfenlei4,
     * getSecondfenlei4, getThreeshijian4), but getThreefenlei and the rest have no suffix. Callers
     * must use the names exactly as declared.
     */
    public String getFirstfenlei4() {
        return firstfenlei;
    }

    public void setFirstfenlei4(String firstfenlei4) {
        this.firstfenlei = firstfenlei4;
    }

    public String getSecondfenlei4() {
        return secondfenlei;
    }

    public void setSecondfenlei4(String secondfenlei4) {
        this.secondfenlei = secondfenlei4;
    }

    public String getThreefenlei() {
        return threefenlei;
    }

    public void setThreefenlei(String threefenlei4) {
        this.threefenlei = threefenlei4;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content4) {
        this.content = content4;
    }

    public String getDianzhan() {
        return dianzhan;
    }

    public void setDianzhan(String dianzhan4) {
        this.dianzhan = dianzhan4;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian4) {
        this.shijian = shijian4;
    }

    public String getYinpin() {
        return yinpin;
    }

    public void setYinpin(String yinpin4) {
        this.yinpin = yinpin4;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu4) {
        this.miaoshu = miaoshu4;
    }

    public String getRenshu() {
        return renshu;
    }

    public void setRenshu(String renshu4) {
        this.renshu = renshu4;
    }

    public String getThreeshijian4() {
        return threeshijian;
    }

    public void setThreeshijian4(String threeshijian4) {
        this.threeshijian = threeshijian4;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian4) {
        this.tupian = tupian4;
    }
}
