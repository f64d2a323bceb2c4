// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library, not served): an
// androidx Fragment with stack navigation (start, startWithPop, startForResult, pop, popTo, ...) over
// the FragmentManager, and the visibility callbacks onSupportVisible / onSupportInvisible /
// onLazyInitView. Stack actions run in the order asked for, a pop after the current transaction
// (see SupportActivity). Stack operations of a nested fragment (a tab page inside a fragment) act on the
// stack of its outermost fragment, so what it starts covers the whole screen.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // Public rather than protected: PayOrderCallback, a helper class beside its fragment, reads it.
    public SupportActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mFirstVisible = true;
    private boolean mResumed;
    private Bundle mSavedInstanceState;

    // Set on a fragment opened with startForResult; delivered to the requester when it is popped.
    private SupportFragment mResultRequester;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    private final Runnable mVisibilityCheck = new Runnable() {
        @Override
        public void run() {
            updateSupportVisible();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof SupportActivity)) {
            throw new IllegalStateException(activity + " must extend SupportActivity to host " + this);
        }
        _mActivity = (SupportActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MAIN_HANDLER.removeCallbacks(mVisibilityCheck);
        if (hidden) {
            updateSupportVisible();
        } else {
            // Shown again (a pop, or a tab switch): the check waits for the current transactions,
            // so a fragment hidden again by the same navigation step gets no callbacks.
            MAIN_HANDLER.post(mVisibilityCheck);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MAIN_HANDLER.removeCallbacks(mVisibilityCheck);
        mFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popped (not torn down with its activity): the fragment that asked for a result gets it.
        SupportFragment requester = mResultRequester;
        if (requester != null && isRemoving()) {
            mResultRequester = null;
            if (requester.isAdded()) {
                requester.onFragmentResult(mRequestCode, mResultCode, mResultData);
            }
        }
    }

    /**
     * Visible to the user: resumed, not hidden, its page selected, and its parent fragment (if
     * any) visible.
     */
    @SuppressWarnings("deprecation")
    private boolean shouldBeSupportVisible() {
        if (!mResumed || !isAdded() || isHidden() || !getUserVisibleHint() || getView() == null) {
            return false;
        }
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    void updateSupportVisible() {
        boolean visible = shouldBeSupportVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (mFirstVisible) {
                mFirstVisible = false;
                onLazyInitView(mSavedInstanceState);
            }
            dispatchChildren();
        } else {
            dispatchChildren();
            onSupportInvisible();
        }
    }

    private void dispatchChildren() {
        if (!isAdded()) {
            return;
        }
        List<Fragment> children = new ArrayList<>(getChildFragmentManager().getFragments());
        for (Fragment child : children) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /**
     * Called once the fragment first becomes visible after its view was created, right after
     * onSupportVisible.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * Returns true to consume the back key; false lets the activity pop the stack.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Hides the soft keyboard of the host activity's window.
     */
    public void hideSoftInput() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * The outermost SupportFragment around this one (itself when it is not nested): the one
     * whose container holds the screen stack.
     */
    private SupportFragment stackHost() {
        SupportFragment host = this;
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof SupportFragment) {
                host = (SupportFragment) parent;
            }
        }
        return host;
    }

    private FragmentAnimator animator() {
        return _mActivity == null ? null : _mActivity.getFragmentAnimator();
    }

    @SuppressWarnings("deprecation")
    private static FragmentManager managerOf(Fragment fragment) {
        return fragment.getFragmentManager();
    }

    /**
     * Opens toFragment on top of this screen's stack; the fragment on top so far is hidden and
     * comes back on pop.
     */
    public void start(SupportFragment toFragment) {
        SupportFragment host = stackHost();
        FragmentManager fm = managerOf(host);
        if (fm == null) {
            return;
        }
        int containerId = host.getId();
        FragmentAnimator animator = animator();
        inOrder(() -> TransactionDelegate.push(fm, containerId, TransactionDelegate.topOf(fm, containerId), toFragment, animator));
    }

    /**
     * Runs a stack action in the order asked for (see SupportActivity): now when none waits.
     */
    private void inOrder(Runnable action) {
        if (_mActivity == null) {
            action.run();
        } else {
            _mActivity.runInOrder(action);
        }
    }

    /**
     * Runs a pop after the current transaction and the actions that wait, as the library does.
     */
    private void later(Runnable action) {
        if (_mActivity == null) {
            action.run();
        } else {
            _mActivity.runLater(action);
        }
    }

    /**
     * Like start, but this fragment leaves the stack, so a pop returns to the one below it. A
     * nested fragment stays in its parent and only the start happens. Like a pop, it runs after
     * the current transaction, once the caller's code has returned.
     */
    public void startWithPop(SupportFragment toFragment) {
        later(() -> startWithPopNow(toFragment));
    }

    private void startWithPopNow(SupportFragment toFragment) {
        FragmentManager fm = managerOf(this);
        if (stackHost() != this || fm == null) {
            start(toFragment);
            return;
        }
        int containerId = getId();
        List<SupportFragment> stack = TransactionDelegate.stackOf(fm, containerId);
        int index = stack.indexOf(this);
        int entries = fm.getBackStackEntryCount();
        if (index < 0 || index != stack.size() - 1 || entries == 0
                || !getClass().getName().equals(fm.getBackStackEntryAt(entries - 1).getName())) {
            // Not the top of the stack: nothing to pop without taking others along.
            start(toFragment);
            return;
        }
        SupportFragment below = index > 0 ? stack.get(index - 1) : null;
        FragmentAnimator animator = animator();
        TransactionDelegate.popBackStack(fm, null, false);
        TransactionDelegate.push(fm, containerId, below, toFragment, animator);
    }

    /**
     * Pops the stack down to the newest targetFragmentClass (and that one too when
     * includeTargetFragment), then starts toFragment there, after the current transaction as
     * startWithPop.
     */
    public void startWithPopTo(SupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        later(() -> startWithPopToNow(toFragment, targetFragmentClass, includeTargetFragment));
    }

    private void startWithPopToNow(SupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportFragment host = stackHost();
        FragmentManager fm = managerOf(host);
        if (fm == null) {
            return;
        }
        int containerId = host.getId();
        String name = targetFragmentClass.getName();
        List<SupportFragment> stack = TransactionDelegate.stackOf(fm, containerId);
        int target = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass().getName().equals(name)) {
                target = i;
                break;
            }
        }
        if (target < 0 || !TransactionDelegate.inBackStack(fm, name)) {
            start(toFragment);
            return;
        }
        SupportFragment below = includeTargetFragment ? (target > 0 ? stack.get(target - 1) : null) : stack.get(target);
        FragmentAnimator animator = animator();
        TransactionDelegate.popBackStack(fm, name, includeTargetFragment);
        TransactionDelegate.push(fm, containerId, below, toFragment, animator);
    }

    /**
     * Starts toFragment; when it is popped, this fragment's onFragmentResult gets requestCode with
     * the code and data that toFragment set (RESULT_CANCELED and null if it set none).
     */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.mResultRequester = this;
        toFragment.mRequestCode = requestCode;
        toFragment.mResultCode = RESULT_CANCELED;
        toFragment.mResultData = null;
        start(toFragment);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Removes this fragment's top entry from the stack it is in, after the current transaction;
     * the one below is shown again.
     */
    public void pop() {
        FragmentManager fm = managerOf(this);
        if (fm != null) {
            later(() -> TransactionDelegate.popBackStack(fm, null, false));
        }
    }

    /**
     * Pops every fragment above the newest targetFragmentClass (and that one too when
     * includeTargetFragment), in the nearest stack, this one's or an enclosing one, that holds it.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        String name = targetFragmentClass.getName();
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            FragmentManager fm = managerOf(fragment);
            if (fm == null) {
                return;
            }
            if (TransactionDelegate.inBackStack(fm, name)) {
                later(() -> TransactionDelegate.popBackStack(fm, name, includeTargetFragment));
                return;
            }
        }
    }

    /**
     * The newest added fragment of that class beside this one, else beside its enclosing
     * fragments; null when there is none.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            FragmentManager fm = managerOf(fragment);
            if (fm == null) {
                return null;
            }
            T found = TransactionDelegate.find(fm, fragmentClass);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last added fragment of the FragmentManager this one is in.
     */
    public SupportFragment getTopFragment() {
        FragmentManager fm = managerOf(this);
        return fm == null ? null : TransactionDelegate.topOf(fm);
    }

    /**
     * Adds the fragments as children in containerId, showing only the one at showPosition (tabs).
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /**
     * Shows the child showFragment and hides the other children of its container.
     */
    public void showHideFragment(SupportFragment showFragment) {
        TransactionDelegate.showHide(getChildFragmentManager(), showFragment, null);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        TransactionDelegate.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }
}
