/*
 * Binds each bottom tab to its label, its icon drawable and the fragment class shown for it. The
 * order of the constants sets each tab's ordinal and its place in values(), so reordering them
 * changes the order of any code that iterates the tabs.
 */
package kaixin1.yinyue2.menu;

import kaixin1.yinyue2.R;
import kaixin1.yinyue2.fragment.VSBaobeitingTabFragment;
import kaixin1.yinyue2.fragment.VSFenleiTabFragment;
import kaixin1.yinyue2.fragment.VSLFLTabFragment;
import kaixin1.yinyue2.fragment.VSLHomeTabFragment;
import kaixin1.yinyue2.fragment.VSMyTabFragment;
import kaixin1.yinyue2.fragment.VSQimengTabFragment;

/**
 * VSFirstImplementionsActivity 底部标签：名称、图标、对应的 Fragment。
 */
public enum VSMainTabs {

    /**
     * HOME is declared first, so its ordinal is 0.
     */
    HOME("首页", R.drawable.tab_icon_home, VSLHomeTabFragment.class),
    FENLEI("分类", R.drawable.tab_icon_fenlei, VSFenleiTabFragment.class),
    BAOBEITING("宝贝听", R.drawable.tab_icon_baobeiting, VSBaobeitingTabFragment.class),
    QIMENG("启蒙", R.drawable.tab_icon_qimeng, VSQimengTabFragment.class),
    HUATI("话题", R.drawable.tab_icon_huati, VSLFLTabFragment.class),
    ME("我的", R.drawable.tab_icon_me, VSMyTabFragment.class);

    private String name4;
    private int icon4;
    private Class<?> cla4;

    VSMainTabs(String name, int icon, Class<?> cla) {
        this.name4 = name;
        this.icon4 = icon;
        this.cla4 = cla;
    }

    public String getName() {
        return name4;
    }

    public int getIcon() {
        return icon4;
    }

    /**
     * Returns the class, not an instance, so callers create the fragment themselves.
     */
    public Class<?> getCla() {
        return cla4;
    }
}
