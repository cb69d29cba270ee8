/*
 * Holds three lists of tingshulist records, one each for vertical, horizontal and grid sections.
 */
package kaixin1.yinyue2.ryryclyview;

import java.util.List;

import kaixin1.yinyue2.serializable.tingshulist;

public class VDataInfor {
    public List<tingshulist> verticalData;
    public List<tingshulist> horizontalData;
    public List<tingshulist> gridData;
}
