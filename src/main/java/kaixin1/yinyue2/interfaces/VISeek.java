/*
 * Declares the position, duration and play-mode methods that VIPlayAudio also declares.
 */
package kaixin1.yinyue2.interfaces;

/**
 * description：控制播放进度的接口
 */
public interface VISeek {
    int getCurrentPosition4();

    int getDuration4();

    int getCurrentPlayMode4();

    int switchPlayMode4();
}
