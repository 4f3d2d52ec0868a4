/*
 * Shows the remark and role label of one contact card and lets the user edit that remark on
 * another screen. onGetBundle fills the text views from the passed card. init wires the clicks and
 * shows the delete row only when a nonzero origin was passed. A tap on the remark row starts the
 * editor with request 101, and a successful result replaces the shown remark and sets isUpdate.
 * After that, finish and the back key hand the new remark back to the caller under the "remark"
 * key.
 */
package com.alrizo.easyedu.parents.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.usercenter.EditInfoActivity;
import com.alrizo.easyedu.parents.dto.PersonalCardDto;

/**
 * 查看同事等的备注
 *
 */
public class NoteActivity extends BasicActivity implements View.OnClickListener {

    @InjectView(R.id.title_toolbar)
    Toolbar titleToolbar;

    @InjectView(R.id.tv_note)
    TextView tvNote;
    @InjectView(R.id.tv_class)
    TextView tvClass;
    @InjectView(R.id.note_layout)
    RelativeLayout noteLayout;
    @InjectView(R.id.delete_btn)
    LinearLayout deleteBtn;

    /**
     * Origin flag from the bundle. It stays 0 when the bundle or key is missing, and init hides
     * the delete row in that case.
     */
    private int from = 0;
    private PersonalCardDto personalCardDto;
    private boolean isUpdate;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            from = bundle.getInt("from", 0);
            personalCardDto = (PersonalCardDto) bundle.getSerializable("personalCard");
            // tvNote and tvClass must already be bound here, since they are written to directly.
            if (personalCardDto != null) {
                tvNote.setText(personalCardDto.getRemark());
                // A type of 0 picks the first label, and any other value picks the second.
                tvClass.setText(personalCardDto.getType() == 0 ? "教师" : "家长");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_note_layout;
    }

    @Override
    protected void init() {
        setToolbar(titleToolbar);

        noteLayout.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        if (from == 0) {
            deleteBtn.setVisibility(View.GONE);
        } else {
            deleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.note_layout:
                Bundle bundle = new Bundle();
                // Request code 101 must match the case in onActivityResult, or the edited remark
                // is never shown. Without a card, targetUid is left out of the bundle.
                bundle.putInt("type", 8);
                if (personalCardDto != null) {
                    bundle.putLong("targetUid", personalCardDto.getId());
                }
                startForResult(bundle, 101, EditInfoActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    //更新备注
                    tvNote.setText(data.getStringExtra("remark"));
                    isUpdate = true;
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // A result is set only once an edit has come back. Otherwise the caller gets no result
        // from this screen.
        if (isUpdate) {
            Intent intent = new Intent();
            intent.putExtra("remark", tvNote.getText().toString());
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (isUpdate) {
            Intent intent = new Intent();
            intent.putExtra("remark", tvNote.getText().toString());
            finishResult(intent);
        } else {
            finish();
        }
    }

}
