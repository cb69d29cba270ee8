/*
 * Declares the playback controls: open, start, pause, next and previous, seeking, and reading
 * playing state, position, duration, current VMusicItem and play mode.
 */
package kaixin1.yinyue2.interfaces;

import kaixin1.yinyue2.bean.VMusicItem;

/**
 * description：播放音乐的控制接口。声明所需要的方法。
 */
public interface VIPlayAudio {
    void openAudio();

    void start();

    void next();

    void pre();

    void pause();

    boolean isPlaying();

    int getCurrentPosition4();

    int getDuration4();

    void seekTo(int progress4);

    VMusicItem getCurrentMusicItem();

    int getCurrentPlayMode4();

    int switchPlayMode4();
}
