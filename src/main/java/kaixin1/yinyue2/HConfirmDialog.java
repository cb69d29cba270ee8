/*
 * Shows a caller-supplied layout as a themed dialog centered in its window. It routes the layout's
 * cancel and confirm text views to one click handler. The constructors set the content and
 * gravity, and onCreate finds the two buttons and builds colored link spans. onClick either
 * dismisses the dialog or hands the tapped view to the listener.
 */
package kaixin1.yinyue2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class HConfirmDialog extends Dialog implements View.OnClickListener{


    /**
     * This is optional. While it is null, either button just dismisses the dialog.
     */
    private LeaveMyDialogListener listener;

    private FrameLayout mAdContainer;//声明FrameLayout布局变量

    private TTAdNative mTTAdNative;//声明TTAdNative变量
    // 声明广告条
    UnifiedBannerView bv ;
    // 商业广告
    ViewGroup bannerContainer1 ;
    String posId;
    String text1;
    String text2;
    String text3;

    private Context mcontext;

    /**
     * Receives the tapped view, so the implementer tells cancel from confirm by its id. The dialog
     * does not dismiss itself in this case.
     */
    public interface  LeaveMyDialogListener{

        public void onClick(View v);

    }



    public HConfirmDialog(Context context, int width, int height, View layout, int style) {
        // The style resource is passed to Dialog as its theme. setContentView runs here so the
        // layout exists before onCreate looks up its views.
        super(context,style);
        setContentView(layout);

        Window window=getWindow();

        WindowManager.LayoutParams params=window.getAttributes();
        // The gravity change takes effect only once the modified attributes are written back with
        // setAttributes.
        params.gravity= Gravity.CENTER;

        window.setAttributes(params);
        mcontext = context;
    }

    public HConfirmDialog(Context context, int width, int height, View layout, int style,LeaveMyDialogListener listener){
        // Same setup as the constructor above, plus storing the listener that onClick hands clicks
        // to.
        super(context,style);

        setContentView(layout);
        Window window=getWindow();

        WindowManager.LayoutParams params=window.getAttributes();
        params.gravity= Gravity.CENTER;

        window.setAttributes(params);
        this.listener = listener;
        mcontext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Both ids must exist in the layout. Otherwise findViewById returns null and
        // setOnClickListener throws.
        TextView btncancel = (TextView) findViewById(R.id.textView_canel);
        TextView btnok = (TextView) findViewById(R.id.textview_ok);

         String text1="";

         String text2="";

         String text3="";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text1);//隐私协议和权限授权信息

        int index1 = text1.indexOf("");
        int index2 = text2.indexOf("");
        int index3 = text2.indexOf("");
        int index4 = text2.indexOf("");
        int index5 = text3.indexOf("");
        int index6 = text3.indexOf("");

        spannableString.setSpan(new URLSpan(""){
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                // super runs first so the default link styling is applied, then the color becomes
                // blue and the underline is removed.
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        },index2,index2+"".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new URLSpan(""){
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

        },index3,index3+"".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new URLSpan(""){
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);//不显示下划线
            }

        },index5,index5+"".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Two separate span objects are needed: attaching the same object a second time moves it
        // rather than adding a second range.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.GRAY);

        spannableString.setSpan(foregroundColorSpan, index1, index1+"".length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, index6, index6+"".length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //    取消按钮
        btncancel.setOnClickListener(this);
        //    确认按钮
        btnok.setOnClickListener(this);

    }
    public void onClick (View v){

        // With a listener set, the dialog stays open unless the listener dismisses it.
        if (listener == null) dismiss(); else listener.onClick(v);

    }
}
