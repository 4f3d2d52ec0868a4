/*
 * Walks the questionnaire screens from the main screen. The list shows two surveys; a detail has a
 * header row followed by one row per question, and each question row holds a ListView of options.
 * The helpers find rows by position, with option(q, k) meaning option k in row q, so the tests
 * rely on the seeded order: survey 0 is open for voting and survey 1 has ended. A vote needs an
 * answer on every question. A submitted vote closes the detail and turns the survey into a result
 * view with a count per option, and a second vote on the same survey is refused.
 */
package com.alrizo.easyedu.parents;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alrizo.easyedu.parents.activity.MainActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestDetailActivity;
import com.alrizo.easyedu.parents.activity.main.quest.QuestListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaires: the list, answering one, and its result. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest extends AppTestSupport {

    @Test
    public void voteIsSubmittedAndShownOnReopen() throws Exception {
        MainActivity main = login();
        QuestListActivity list = openList(main);
        assertEquals("立即投票", text(row(list, 0), R.id.vote));
        assertEquals(R.drawable.img_jinxing, status(row(list, 0)));
        final QuestDetailActivity detail = openDetail(list, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vote).getVisibility());
        // The first tap picks option 1. After notifyDataSetChanged rebinds the rows, the tap on
        // option 0 must replace that choice, which the count of 2 on option 0 below confirms.
        assertTrue(option(detail, 1, 1).performClick()); // 不参加, changed after the list redraws (as when scrolled)
        ((RecyclerView) detail.findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
        assertTrue(option(detail, 1, 0).performClick()); // 参加
        assertTrue(option(detail, 2, 2).performClick()); // 18:00
        click(detail, R.id.vote);
        // The detail finishes only after a successful reply, so isFinishing marks that the vote
        // went in.
        waitFor(() -> detail.isFinishing());
        assertEquals("投票成功", lastToast());

        QuestListActivity again = openList(main);
        assertEquals("查看结果", text(row(again, 0), R.id.vote));
        assertEquals(R.drawable.img_yitou, status(row(again, 0)));
        QuestDetailActivity result = openDetail(again, 0);
        assertEquals(View.GONE, result.findViewById(R.id.vote).getVisibility());
        // The percent view shows a count here: one seeded vote plus this one make 2.
        assertEquals("2", text(option(result, 1, 0), R.id.percent)); // one earlier vote and ours
        // The status mark shows on the option this parent chose and is INVISIBLE, but still takes
        // its space, on the one not chosen.
        assertEquals(View.VISIBLE, option(result, 1, 0).findViewById(R.id.status).getVisibility());
        assertEquals(View.INVISIBLE, option(result, 1, 1).findViewById(R.id.status).getVisibility());
        assertEquals("1", text(option(result, 2, 2), R.id.percent));
    }

    @Test
    public void unansweredQuestionKeepsTheVote() throws Exception {
        final QuestDetailActivity detail = openDetail(openList(login()), 0);
        // Only question 1 is answered and question 2 is left blank.
        assertTrue(option(detail, 1, 0).performClick());
        click(detail, R.id.vote);
        // The toast is asserted at once, with no waiting, and the screen stays open.
        assertEquals("请完整答卷，再提交", lastToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void closedSurveyShowsResultWithoutVoting() throws Exception {
        QuestListActivity list = openList(login());
        assertEquals("查看结果", text(row(list, 1), R.id.vote));
        // Survey 1 has ended: its list row and its detail header both use img_jieshu, and no vote
        // button shows.
        assertEquals(R.drawable.img_jieshu, status(row(list, 1)));
        QuestDetailActivity detail = openDetail(list, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.vote).getVisibility());
        assertEquals(R.drawable.img_jieshu, status(row(detail, 0)));
        assertEquals("1", text(option(detail, 1, 0), R.id.percent));
    }

    @Test
    public void secondVoteIsRefused() throws Exception {
        QuestListActivity list = openList(login());
        assertTrue(row(list, 0).performClick());
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Both details are started from the same intent and loaded before either votes, so the
        // second still offers voting after the first vote has gone in.
        final QuestDetailActivity first = loaded(start(QuestDetailActivity.class, intent));
        final QuestDetailActivity second = loaded(start(QuestDetailActivity.class, intent)); // opened before the first vote
        vote(first);
        waitFor(() -> first.isFinishing());
        vote(second);
        // The server refuses the second vote; the detail shows the failure toast and stays open.
        waitFor(() -> "投票失败".equals(lastToast()));
        assertFalse(second.isFinishing());
    }

    /**
     * Answers question 1 with option 1 and question 2 with option 0, then submits.
     */
    static void vote(QuestDetailActivity d) {
        assertTrue(option(d, 1, 1).performClick());
        assertTrue(option(d, 2, 0).performClick());
        click(d, R.id.vote);
    }

    static QuestListActivity openList(MainActivity main) throws Exception {
        click(main, R.id.wj_rl);
        final QuestListActivity list = next(main, QuestListActivity.class);
        waitFor(() -> count(list) == 2);
        return list;
    }

    static QuestDetailActivity openDetail(QuestListActivity list, int pos) throws Exception {
        assertTrue(row(list, pos).performClick());
        return loaded(next(list, QuestDetailActivity.class));
    }

    /** Waits for the header and the two questions. */
    static QuestDetailActivity loaded(final QuestDetailActivity detail) throws Exception {
        // count > 1 holds once at least one question row follows the header.
        waitFor(() -> count(detail) > 1);
        return detail;
    }

    /** The drawable shown as a survey's state (running, voted, ended). */
    static int status(View row) {
        // Compares the resource id the ImageView's drawable was created from, as recorded by
        // Robolectric's shadow, rather than the drawable object.
        return shadowOf(((ImageView) row.findViewById(R.id.quest_status)).getDrawable()).getCreatedFromResId();
    }

    /** Option k of question q (row q of the list; row 0 is the header). */
    static View option(Activity detail, int q, int k) {
        ListView options = (ListView) row(detail, q).findViewById(R.id.result);
        // getChildAt indexes the ListView's current child views, so k matches the option index
        // only while every option is laid out from the first.
        return options.getChildAt(k);
    }
}
