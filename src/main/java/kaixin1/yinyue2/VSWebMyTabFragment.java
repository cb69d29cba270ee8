/*
 * Shows a profile tab with three rows, and each row opens its own screen: VSYinshiActivity,
 * VSXieyiActivity or VSFeedBack. The fragment itself is the click listener for all three rows and
 * chooses the target by the clicked view's id.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

public class VSWebMyTabFragment extends Fragment implements View.OnClickListener{
    private View view;
    RelativeLayout rlmeyinshi4,rlmeprotocol4,rlmefeedback4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragent_tabme, container, false);
        // initLayout4 looks up the rows through the view field, so it has to run after inflation
        // has assigned that field.
        initLayout4();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void initLayout4() {
        rlmeyinshi4 = (RelativeLayout) view.findViewById(R.id.rl_me_yinshi);
        rlmeyinshi4.setOnClickListener(this);
        rlmeprotocol4 = (RelativeLayout) view.findViewById(R.id.rl_me_protocol);
        rlmeprotocol4.setOnClickListener(this);
        rlmefeedback4 = (RelativeLayout) view.findViewById(R.id.rl_me_feedback);
        rlmefeedback4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three rows fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.rl_me_yinshi:
                startActivity(new Intent(getActivity(),VSYinshiActivity.class));
                break;
            case R.id.rl_me_protocol:
                startActivity(new Intent(getActivity(),VSXieyiActivity.class));
                break;
            case R.id.rl_me_feedback:
                startActivity(new Intent(getActivity(),VSFeedBack.class));
                break;

        }
    }
}
