/*
 * Shows a points list of TypedItem rows from a SubsetPresenter for one tab type given in
 * arguments. createPresenter reads the type from arguments into tabType, and getTopView labels the
 * header from that field.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.IntegralIncomeOrExpendListAdapter;

import app.base.ui.BaseListAdapter;
import app.data.entity.TypedItem;
import app.presenter.SubsetPresenter;
import sdk.base.BaseListFragment;

public class IntegralListFragment extends BaseListFragment<SubsetPresenter, TypedItem> implements
        SubsetPresenter.SubsetView {

    /**
     * Stays 0 until createPresenter reads the arguments; a header built earlier would get the
     * label for 0.
     */
    public int tabType = 0;

    public static IntegralListFragment newInstance(int tabType) {
        IntegralListFragment fragment = new IntegralListFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("KEY_TYPE", tabType);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new IntegralIncomeOrExpendListAdapter();
    }

    @Override
    public View getTopView() {
        // tabType 0 selects the income label, and any other value selects the expense label.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.app_view_header_integral_income_or_expend, null);
        ((TextView) view.findViewById(com.brivivia.sdk.R.id.tv_tip))
                .setText(tabType == 0 ? "积分收入" : "积分支出");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public SubsetPresenter createPresenter() {
        // getInt returns 0 when the key is absent, so a fragment built without newInstance acts as
        // the income tab.
        tabType = getArguments().getInt("KEY_TYPE");
        return new SubsetPresenter(this, tabType);
    }

}
