package kaixin1.yinyue2.fragment;

import java.util.List;

/**
 * An item that can show or hide its child items, with its depth given by getLevel.
 */
public interface VSIExpandable<T> {
       /*
     * @return true if expanded; false if collapse.
     */
    boolean isExpanded();

    /*
     * set IExpandable-item Expandable status
     */
    void setExpanded(boolean expand);

    /*
     *
     * @return SubItems - The ArrayList that stores the item's next level items
     */
    List<T> getSubItems();

    /*
     *
     * @return level - The level of item's expand.
     */
    int getLevel();
}
