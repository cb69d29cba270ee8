/*
 * Runs a search box that opens and closes. A click on the search icon alternates between showing
 * the EditText with focus and the soft keyboard, and hiding it with the keyboard dismissed;
 * search_flag4 tracks which state is current. When the user submits from the keyboard, the typed
 * text is sent to VSAutolistactivity under the "neirong" extra, and the "cur_search" preference is
 * set to "1". The constructor also fills the given title view with the given text.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kaixin1.yinyue2.utils.VSKeys;

public class VSSearchListener implements View.OnClickListener, TextView.OnEditorActionListener {
    private ImageView msearch4;
    private EditText edit_search4;
    private Context mcontext4;
    /**
     * true while the search box is open; each click flips it.
     */
    private boolean search_flag4=false;

    public VSSearchListener(Context context,ImageView search,EditText editsearch,TextView mtitle,String mtext){
        msearch4=search;
        edit_search4=editsearch;
        mcontext4=context;
        mtitle.setText(mtext);
    }
    /**
     * Closes the box and clears the flag so the next click reopens it. Unlike the click path, it
     * does not dismiss the keyboard.
     */
    public void hideeditsearch4(){
        edit_search4.setVisibility(View.GONE);
        search_flag4=false;
        edit_search4.clearFocus();
    }
    public void onClick(View v) {
        if(!search_flag4){
            edit_search4.setVisibility(View.VISIBLE);
            edit_search4.setBackgroundResource(R.color.white);
            search_flag4=true;
            edit_search4.setFocusable(true);
            edit_search4.setFocusableInTouchMode(true);
            edit_search4.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager)edit_search4.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edit_search4, 0);
        }else {
            edit_search4.setVisibility(View.GONE);
            search_flag4=false;
            edit_search4.clearFocus();
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) mcontext4.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The cast requires the listener to have been built with an Activity context. The
            // decor view's window token identifies the window whose keyboard is closed.
            Activity activity = (Activity) mcontext4;
            imm.hideSoftInputFromWindow((activity.getWindow().getDecorView().getWindowToken()), 0);
        }
    }
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action comes with a null key event.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent=new Intent(mcontext4,VSAutolistactivity.class);
            intent.putExtra("neirong",v.getText().toString());
            VSKeys.putStrsharevalue("cur_search","1");
            mcontext4.startActivity(intent);

        }
        // Returning false lets the editor also run its default handling for the action.
        return false;
    }
}
