/*
 * Bottom sheet for filtering market listings by a minimum value, a maximum value and one class
 * picked from a four-column grid. Only the two-argument constructor inflates the binding, sizes
 * the window and builds the class adapter, so every method that touches binding or classifyAdapter
 * depends on it. Submit reads the fields and passes the values to the FilterListener, reset clears
 * them and reports zeros and a null class, and both then dismiss. setFilterValues puts earlier
 * choices back into the fields.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.adapter.FleaMarketClassifyAdapter;

import app.util.AppUtils;

import java.util.List;

import databinding.DialogMarketFilterBinding;

import sdk.base.BasePresenterDialog;

import app.view.decoration.GridSpacingItemDecoration;

/**
 * 筛选
 */
public class MarketFilterDialog extends BasePresenterDialog implements View.OnClickListener {

    public DialogMarketFilterBinding binding;

    /**
     * Optional. When it is null, submit and reset still dismiss but report nothing.
     */
    public FilterListener listener;

    /**
     * A value of 0 stands for an empty or unparsable field, so 0 cannot be told apart from no
     * bound.
     */
    public int minValue;

    public int maxValue;

    /**
     * Key of the selected class, or null after reset.
     */
    public String classId;

    public FleaMarketClassifyAdapter classifyAdapter;

    public List<ClassInfo> classList;

    public Activity m_Activity;

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the current field text and class selection into the fields. Empty fields give 0; any
     * other text goes through Integer.parseInt, and text it rejects also gives 0.
     */
    public final void readInputs() {
        minValue = 0;
        maxValue = 0;
        Editable et_min = binding.etMinValue.getText();
        Editable et_max = binding.etMaxValue.getText();

        String min_text = et_min == null ? null : et_min.toString();
        String max_text = et_max == null ? null : et_max.toString();

        if (!TextUtils.isEmpty(et_min)) {
            try {
                minValue = Integer.parseInt(min_text);
            } catch (NumberFormatException e) {
                minValue = 0;
            }
        }
        if (!TextUtils.isEmpty(max_text)) {
            try {
                maxValue = Integer.parseInt(max_text);
            } catch (NumberFormatException e) {
                maxValue = 0;
            }
        }

        classId = classifyAdapter.getSelectedKey();
    }


    /**
     * Creates no binding or adapter, so on its own it leaves the dialog without any content.
     */
    public MarketFilterDialog(Activity context) {
        super(context, R.style.PpxAppTheme_Dialog);

    }

    public MarketFilterDialog(Activity context, List<ClassInfo> classList) {
        this(context);
        this.classList = classList;
        this.m_Activity = context;

        binding = DialogMarketFilterBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Wires the reset, submit and close ids to onClick; it must follow setContentView so those
        // views exist.
        ButterKnife.bind(this);

        // 设置基本属性
        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        m_Activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int[] wh = AppUtils.getScreenSize();

        // 获取window设备参数，设置宽高
        params.width = dm.widthPixels;
        // Full screen width and 77% of the height reported by AppUtils.getScreenSize; for a
        // 2000-pixel height this gives (int) 1540.0 = 1540 pixels.
        params.height = (int) (wh[1] * 0.77f);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);

        setupClassifyList();
    }

    public final void setupClassifyList() {

        // Four classes per row, with 15 dp spacing added by the decoration below.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 4);
        binding.rvClassify.setLayoutManager(glm);

        classifyAdapter = new FleaMarketClassifyAdapter();
        classifyAdapter.setOnItemClickListener((position, data) -> onClassifySelected(position, data));
        binding.rvClassify.setAdapter(classifyAdapter);

        binding.rvClassify.addItemDecoration(new GridSpacingItemDecoration(AppUtils.dpToPx(15), AppUtils.dpToPx(15)));
        // Must run after classList is set, which the constructor does before calling this method.
        classifyAdapter.addAllData(classList);

    }

    /**
     * Selection is kept only in the adapter; readInputs copies it into classId when the user
     * submits.
     */
    private void onClassifySelected(int position, Object data) {
        ClassInfo info = (ClassInfo) data;
        classifyAdapter.setSelectedKey(info.getClassId());
    }

    public final void reset() {
        minValue = 0;
        maxValue = 0;
        classId = null;

        // Clearing the text fields as well as the numbers keeps a later submit from reading the
        // old values back.
        binding.etMinValue.setText(null);
        binding.etMinValue.requestFocus();
        binding.etMaxValue.setText(null);

        classifyAdapter.setSelectedKey(null);

        // Reports the cleared state, 0, 0 and null, before closing, so the caller drops its filter
        // at once.
        if (listener != null) {
            listener.onFilter(minValue, maxValue, classId);
        }
        dismiss();
    }

    @OnClick({R.id.bt_reset, R.id.btn_submit, R.id.iv_close})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_reset) {
            reset();
        } else if (id == R.id.btn_submit) {
            submit();
        } else if (id == R.id.iv_close) {
            dismiss();
        }

    }

    /**
     * Values of 0 or less leave both the field and the stored value as they were. For example, (0,
     * 500, null) fills only the maximum field. classId is always passed to the adapter, null
     * included.
     */
    public void setFilterValues(int minValue, int maxValue, String classId) {
        if (minValue > 0) {
            this.minValue = minValue;
            binding.etMinValue.setText("" + minValue);
        }

        if (maxValue > 0) {
            this.maxValue = maxValue;
            binding.etMaxValue.setText("" + maxValue);
        }

        classifyAdapter.setSelectedKey(classId);
    }

    /**
     * Fields are read only when there is a listener to receive them; either way the dialog closes.
     */
    public final void submit() {
        if (listener != null) {
            readInputs();
            listener.onFilter(minValue, maxValue, classId);
        }
        dismiss();
    }

    public interface FilterListener {
        void onFilter(int minValue, int maxValue, String classId);
    }
}
