/*
 * Web tab whose page address comes from Keys.getnineurl via getUrl4.
 */
package kaixin1.yinyue2;

import kaixin1.yinyue2.utils.Keys;

/**
 * 网页标签"经典分类"：加载 niceurl。
 */
public class HKRQTJFragment extends VSSubFragment {

    @Override
    protected String getUrl4() {
        return Keys.getnineurl();
    }
}
