/*
 * Declares a single callback, sayYourName, taking no arguments and returning nothing.
 */
package kaixin1.yinyue2;

/** 获取名字总接口
 */
public interface HMyInterface {
    void sayYourName();
}
