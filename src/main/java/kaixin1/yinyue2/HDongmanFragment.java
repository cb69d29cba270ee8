/*
 * Web tab whose page address comes from Keys.gettenurl via getUrl4.
 */
package kaixin1.yinyue2;

import kaixin1.yinyue2.utils.Keys;

/**
 * 网页标签"经典节目"：加载 tenurl。
 */
public class HDongmanFragment extends VSSubFragment {

    @Override
    protected String getUrl4() {
        return Keys.gettenurl();
    }
}
