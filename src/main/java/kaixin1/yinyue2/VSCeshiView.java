/*
 * Header view inflated from frame_header, with a search icon and an input field. Tapping the icon
 * toggles the field: it is shown, focused and given the keyboard, or hidden with the keyboard
 * closed. search_flag4 records which state is current. Pressing Enter or the keyboard's search
 * action hands the typed text to the listener set through setoneditsearchlister. hideeditsearch4
 * hides the field and resets the flag, but leaves the keyboard alone.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//搜索框的隐藏与显示
public class VSCeshiView extends LinearLayout {
    /**
     * True while the field is open. The click handler and hideeditsearch4 both keep it current, so
     * the next tap opens the field again.
     */
    private boolean search_flag4 = false;
    private   ImageView msearch4;
    private Context mcontext4;
    //搜索按钮点击触发的方法
    private seteditsearchlister4 mseteditsearchlister ;
    //模糊匹配
    private EditText edit_search4;
    public VSCeshiView(Context context) {
        this(context,null);
    }

    public VSCeshiView(Context context, AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public  VSCeshiView(Context context, AttributeSet attributeSet,int defStyleAttr){
        super(context,attributeSet,defStyleAttr);
        mcontext4=context;
        View view = View.inflate(context, R.layout.frame_header,this);
        edit_search4 = (EditText) view.findViewById(R.id.edit_search);
        msearch4 = (ImageView) view.findViewById(R.id.search_bar);
        // Instance field initializers run before the rest of the constructor body, so both
        // listener fields are already set at this point, even though they are declared below.
        edit_search4.setOnEditorActionListener(moneditoractionlistener);
        msearch4.setOnClickListener(monclicklistener);

    }
    //输入法回车或搜索键时把输入内容交给监听器
    private TextView.OnEditorActionListener moneditoractionlistener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search action comes with a null KeyEvent.
            // mseteditsearchlister must be set by then.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // IME_NULL is the action id reported for the Enter key.
                mseteditsearchlister.onclick(v.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the widget's default handling still
            // runs.
            return false;
        }
    };

    private OnClickListener monclicklistener=new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (search_flag4 == false) {
                //如果是模糊查询
                //则显示
                edit_search4.setVisibility(View.VISIBLE);
                edit_search4.setBackgroundResource(R.color.white);
                search_flag4 = true;
                //获取焦点并进行焦点触控
                edit_search4.setFocusable(true);
                // The field must be focusable in touch mode, or requestFocus fails when the screen
                // is in touch mode.
                edit_search4.setFocusableInTouchMode(true);
                edit_search4.requestFocus();
                //弹出键盘
                InputMethodManager inputManager =
                        (InputMethodManager) edit_search4.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_search4, 0);
            } else {
                edit_search4.setVisibility(View.GONE);
                search_flag4 = false;
                edit_search4.clearFocus();
                //当关闭时需要把键盘隐藏掉
                InputMethodManager imm = (InputMethodManager) mcontext4.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The cast requires this view to have been created with an Activity context; any
                // other context throws ClassCastException.
                imm.hideSoftInputFromWindow(((Activity) mcontext4).getWindow().getDecorView().getWindowToken(), 0);
            }

        }
    };
    public void setoneditsearchlister(seteditsearchlister4 listener){
        mseteditsearchlister = listener;
    }
    public interface seteditsearchlister4{
        void onclick(String content);//放一个监听器
    }
    /**
     * Brings the state back to closed, so the next icon tap opens the field. The keyboard is not
     * hidden here.
     */
    public void hideeditsearch4(){
        edit_search4.setVisibility(View.GONE);
        search_flag4 = false;
        edit_search4.clearFocus();

    }


}
