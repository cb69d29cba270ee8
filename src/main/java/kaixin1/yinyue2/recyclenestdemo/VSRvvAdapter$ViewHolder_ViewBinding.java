/*
 * Fills the six view fields of a VSRvvAdapter.ViewHolder from its row view, and nulls them on
 * unbind. A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
 * field in its message. The holder's fields have package access, which lets this class, in the
 * same package, assign them directly.
 */
package kaixin1.yinyue2.recyclenestdemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;

import kaixin1.yinyue2.R;

public class VSRvvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VSRvvAdapter.ViewHolder target;

    public VSRvvAdapter$ViewHolder_ViewBinding(VSRvvAdapter.ViewHolder target, View source) {
        this.target = target;

        // All six lookups run on the same source view, the inflated row. The layout used by the
        // holder must contain every one of these ids with the matching widget type.
        target.mitemImageNetworkGrid = Utils.findRequiredViewAsType(source, R.id.itemImageNetworkGrid, "field 'mitemImageNetworkGrid'", NetworkImageView.class);
        target.mitemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'mitemtitle'", TextView.class);
        target.mitemmiaosu = Utils.findRequiredViewAsType(source, R.id.itemmiaosu, "field 'mitemmiaosu'", TextView.class);
        target.mitemrenshu = Utils.findRequiredViewAsType(source, R.id.itemrenshu, "field 'mitemrenshu'", TextView.class);
        target.mitemriqi = Utils.findRequiredViewAsType(source, R.id.itemriqi, "field 'mitemriqi'", TextView.class);
        target.mllItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'mllItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VSRvvAdapter.ViewHolder target = this.target;
        // unbind works only once: the target reference is dropped before the fields are cleared,
        // so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mitemImageNetworkGrid = null;
        target.mitemtitle = null;
        target.mitemmiaosu = null;
        target.mitemrenshu = null;
        target.mitemriqi = null;
        target.mllItem = null;
    }
}
