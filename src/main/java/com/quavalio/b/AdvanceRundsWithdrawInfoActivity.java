/*
 * Shows a three-step refund progress display, and initViews hides steps according to status.
 * status starts as "finish" and nothing in this class assigns it, so all steps stay visible.
 * "processing" hides one step with its second line and third circle. "commit" hides two steps with
 * both lines and two circles.
 */
package com.quavalio.b;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavalio.b.ui.base.BaseActivity;

public class AdvanceRundsWithdrawInfoActivity extends BaseActivity {
    @BindView(R.id.progress_circle1)
    ImageView progressCircle1;
    @BindView(R.id.progress_circle2)
    ImageView progressCircle2;
    @BindView(R.id.progress_circle3)
    ImageView progressCircle3;
    @BindView(R.id.progress_line_1)
    ImageView progressLine1;
    @BindView(R.id.progress_line_2)
    ImageView progressLine2;
    @BindView(R.id.progress_date_finish)
    TextView progressDateFinish;
    @BindView(R.id.progress_text_finish)
    TextView progressTextFinish;
    @BindView(R.id.progress_date_processing)
    TextView progressDateProcessing;
    @BindView(R.id.progress_text_processing)
    TextView progressTextProcessing;
    @BindView(R.id.progress_date_commit)
    TextView progressDateCommit;
    @BindView(R.id.progress_text_commit)
    TextView progressTextCommit;
    @BindView(R.id.master_progress_1)
    LinearLayout masterProgress1;
    @BindView(R.id.master_progress_2)
    LinearLayout masterProgress2;
    @BindView(R.id.master_progress_3)
    LinearLayout masterProgress3;

    /**
     * Chooses which steps initViews hides; any value other than "processing" or "commit",
     * including the default "finish", leaves the layout unchanged.
     */
    private String status = "finish";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view comes before super.onCreate, the same order the other BaseActivity
        // screens here use.
        setContentView(R.layout.activity_advance_runds_withdraw_info);
        super.onCreate(savedInstanceState);
        setTitle("退款处理");

    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Hiding starts from masterProgress1, so steps are removed from that end: "processing"
        // keeps masterProgress2 and masterProgress3, and "commit" keeps only masterProgress3.
        switch (status) {
            case "processing":
                masterProgress1.setVisibility(View.GONE);
                progressLine2.setVisibility(View.GONE);
                progressCircle3.setVisibility(View.GONE);
                break;
            case "commit":
                masterProgress1.setVisibility(View.GONE);
                masterProgress2.setVisibility(View.GONE);
                progressLine1.setVisibility(View.GONE);
                progressLine2.setVisibility(View.GONE);
                progressCircle2.setVisibility(View.GONE);
                progressCircle3.setVisibility(View.GONE);
                break;
        }
    }
}
