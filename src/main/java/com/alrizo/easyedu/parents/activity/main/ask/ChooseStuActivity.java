/*
 * Lets the user pick parents from a two-level tree of students and their parents, then returns the
 * picks to the caller. init turns the right-hand button into a confirm button and requests the
 * list. The response is turned into TreeNode rows off the main thread and copied into the list the
 * adapter shares. Confirming puts the adapter's checked nodes into the result extra
 * "choose_student" with RESULT_OK, then finishes the screen.
 */
package com.alrizo.easyedu.parents.activity.main.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.library.activity.BasicListActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.widget.Divider;
import com.alrizo.easyedu.parents.R;
import com.alrizo.easyedu.parents.activity.main.ask.adapter.ChooseStuAdapter;
import com.alrizo.easyedu.parents.api.AuthApi;
import com.alrizo.easyedu.parents.dto.ChooseStuDto;
import com.alrizo.easyedu.parents.widget.tree.TreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseStuActivity extends BasicListActivity
{
    /**
     * This is the same list instance the adapter was built with. It is cleared and refilled in
     * place and never replaced, so the adapter keeps seeing its contents.
     */
    private List<TreeNode> treeNodeList;
    public ChooseStuAdapter adapter;
    @InjectView(R.id.right_btn)
    Button rightBtn;
    private AuthApi authApi = Http.http.createApi(AuthApi.class);
    /**
     * Holds its default of 0, so init requests page 0.
     */
    private int pageNum;

    @Override
    public void loadData(int page)
    {

    }

    @Override
    protected void onGetBundle(Bundle bundle)
    {

    }

    @Override
    protected void init()
    {
        super.init();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText(getResources().getString(R.string.confirm));
        rightBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                // The cast lets the checked nodes travel as one Serializable extra, which the
                // caller reads under "choose_student".
                intent.putExtra("choose_student", (Serializable) adapter.checkNodes);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Runs once per init, and because loadData does nothing here, this is the only request the
        // screen makes.
        getStuData(pageNum);
    }

    private void getStuData(int pageNum)
    {
        authApi.chooseStu(Http.user_session, pageNum).enqueue(new CallBack<List<ChooseStuDto>>()
        {
            @Override
            public void sucess(List<ChooseStuDto> response)
            {
                createRootFold(response);
            }

            @Override
            public void fail(int code)
            {
                showMessage(code + "");
                // Hides the loading dialog on failure too, leaving the tree as it was.
                loading.dismiss();
            }
        });
    }

    /**
     * Builds the tree into a local list on a worker thread; treeNodeList, the adapter's own
     * backing list, is replaced and the adapter notified only through runOnUiThread.
     */
    private void createRootFold(final List<ChooseStuDto> response)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final List<TreeNode> nodes = new ArrayList<>();
                if (response != null)
                {
                    for (ChooseStuDto chooseStuDto : response)
                    {
                        TreeNode foldNode1 = new TreeNode();
                        nodes.add(foldNode1);
                        foldNode1.isFold = true;
                        foldNode1.depth = 1;
                        // The label is the alias followed by the parent count, so alias "A" with 2
                        // parents gives "A(2)" and null parents give "A(0)".
                        foldNode1.name = chooseStuDto.getAlias() + "(" + (chooseStuDto.getParents() == null ? 0 :
                                chooseStuDto.getParents().size()) + ")";
                        foldNode1.childs = new ArrayList<>();
                        // A student without parents still gets its row, with an empty childs list.
                        if (chooseStuDto.getParents() == null)
                        {
                            continue;
                        }
                        for (ChooseStuDto.ParentsBean parentsBean : chooseStuDto.getParents())
                        {
                            TreeNode endNode = new TreeNode();
                            foldNode1.childs.add(endNode);
                            endNode.name = parentsBean.getName();
                            // Parent rows copy the student row's depth of 1 instead of going one
                            // level deeper.
                            endNode.depth = foldNode1.depth;
                            endNode.avatar = parentsBean.getAvatar();
                            endNode.id = parentsBean.getId();
                            endNode.uid = parentsBean.getUid();
                            endNode.stuId = parentsBean.getStuId();
                        }
                    }
                }
                // Also runs for an empty response. It replaces every earlier row, hides the
                // loading dialog and stops any refresh in progress.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        treeNodeList.clear();
                        treeNodeList.addAll(nodes);
                        adapter.notifyDataSetChanged();
                        loading.dismiss();
                        if (refreshLayout != null && refreshLayout.isRefreshing())
                        {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public RecyclerView.Adapter getAdapter()
    {
        // treeNodeList is created here, so createRootFold relies on getAdapter having run before
        // the response arrives.
        listView.addItemDecoration(new Divider(context));
        treeNodeList = new ArrayList<>();
        adapter = new ChooseStuAdapter(treeNodeList, context);
        return adapter;
    }

}
