/*
 * Builds a list of titles, one per record in the order of mzuowen4. currentPage and pageSize do
 * not change the result.
 */
package kaixin1.yinyue2;

import java.util.ArrayList;
import java.util.List;

import kaixin1.yinyue2.mdoel.VZuowen;

public class VSCreateDataFactory {
    /**
     * 把每篇作文的标题放到data里
     */
    public static List<String> createUpdateData(int currentPage, int pageSize,ArrayList<VZuowen> mzuowen4) {
        List<String> data = new ArrayList<>();
        for(int i = 0 ; i< mzuowen4.size();i++){
            data.add( mzuowen4.get(i).getBiaoti4());


        }
        return data;
    }
}
