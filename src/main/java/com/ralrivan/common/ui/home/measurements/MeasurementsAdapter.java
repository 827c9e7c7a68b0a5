/*
 * Backs a grid or list of measurement tiles. setData wraps each DisplayMeasureTypeWithDiffModel as
 * a measurement row and always appends one trailing manage-tiles row. getView draws both kinds
 * from the single view_measure layout by switching which child views are visible. Measurement rows
 * show value, name, units and diff, and report their MeasureType to the OnMeasurementClickListener
 * when clicked. The manage row shows the add icon and label and hands clicks to the listener from
 * setOnManageTilesClickListener. The measurement listener is read at click time, but the
 * manage-tiles listener is attached when the row is bound, so setting it later only reaches rows
 * drawn afterwards.
 */
package com.ralrivan.common.ui.home.measurements;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.ralrivan.common.R;
import com.ralrivan.common.models.DisplayMeasureTypeWithDiffModel;
import com.ralrivan.common.models.MeasureType;
import com.ralrivan.common.utils.MeasurementsUtils;

import java.util.ArrayList;
import java.util.List;

public class MeasurementsAdapter extends BaseAdapter {

    /**
     * Row kinds stored in Wrapper.type. getView and getItemId test only for MEASUREMENT_TYPE and
     * treat every other value as the manage-tiles row.
     */
    private final int MEASUREMENT_TYPE = 1;
    private final int MANAGE_TILES_TYPE = 2;
    private final String DELTA = "\uD835\uDEAB";

    private Context mContext;
    private View.OnClickListener mManageTilesListener;

    /**
     * Rows in display order. The list is empty until setData runs; after that its last entry is
     * always the manage-tiles row.
     */
    private List<Wrapper> mContentDataList;
    private OnMeasurementClickListener mMeasurementClickListener;

    public MeasurementsAdapter(Context context){
        mContext = context;
        mContentDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mContentDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        Wrapper wrapper = mContentDataList.get(i);

        // A measurement row's id is the hash of its model name. The manage-tiles row always gets
        // -1.
        if(MEASUREMENT_TYPE == wrapper.type) return wrapper.data.getDisplayMeasureTypeModel().getName().hashCode();
        else return -1;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // Both row kinds use one layout, so a recycled view may come from either kind. That is why
        // each branch below resets every visibility, the background and the click listener.
        if(v == null) v = View.inflate(mContext, R.layout.view_measure, null);

        if(MEASUREMENT_TYPE == mContentDataList.get(i).type){

            setMeasurements(v, i);

            v.findViewById(R.id.value_txt).setVisibility(View.VISIBLE);
            v.findViewById(R.id.value_type_txt).setVisibility(View.VISIBLE);
            v.findViewById(R.id.dimen_txt).setVisibility(View.VISIBLE);
            v.findViewById(R.id.value_deviation_txt).setVisibility(View.VISIBLE);

            v.findViewById(R.id.add_iv).setVisibility(View.INVISIBLE);
            v.findViewById(R.id.manage_tiles_txt).setVisibility(View.INVISIBLE);

            v.setBackground(v.getResources().getDrawable(R.drawable.measurement_item_background_solid));

            //Click Listener
            v.setOnClickListener( view ->  {

             // The row is looked up by position at click time. Nothing happens while no
             // measurement listener is set.
             if(null != mMeasurementClickListener)
                mMeasurementClickListener.onMeasurementClick(mContentDataList.get(i).data.getDisplayMeasureTypeModel().getType());

            });

        } else {

            v.findViewById(R.id.value_txt).setVisibility(View.GONE);
            v.findViewById(R.id.value_type_txt).setVisibility(View.GONE);
            v.findViewById(R.id.dimen_txt).setVisibility(View.GONE);
            v.findViewById(R.id.value_deviation_txt).setVisibility(View.GONE);

            v.findViewById(R.id.add_iv).setVisibility(View.VISIBLE);
            v.findViewById(R.id.manage_tiles_txt).setVisibility(View.VISIBLE);

            v.setBackground(v.getResources().getDrawable(R.drawable.measurement_item_background_transparent));

            //Click Listener
            v.setOnClickListener(mManageTilesListener);
        }

        CardView cardView = v.findViewById(R.id.cardView);
        // The card colour is also set for every row because of recycling: measurement rows get
        // measurement_tile_background and the manage row gets color_background_light.
        cardView.setCardBackgroundColor(ContextCompat.getColor(v.getContext(), (MEASUREMENT_TYPE == mContentDataList.get(i).type) ?
                R.color.measurement_tile_background : R.color.color_background_light));

        return v;
    }

    private void setMeasurements(View v, int i){

        DisplayMeasureTypeWithDiffModel model = mContentDataList.get(i).data;

        ((TextView) v.findViewById(R.id.value_txt)).setText(MeasurementsUtils.roundValueToString(model.getDisplayMeasureTypeModel().getValueF()));
        // Falls back to the raw name when the display name is empty, so a missing display name
        // still leaves a label.
        String txtValueType = (model.getDisplayMeasureTypeModel().getDisplayName().isEmpty()) ? model.getDisplayMeasureTypeModel().getName() :
                model.getDisplayMeasureTypeModel().getDisplayName();

        ((TextView) v.findViewById(R.id.value_type_txt)).setText(txtValueType);
        ((TextView) v.findViewById(R.id.dimen_txt)).setText(model.getDisplayMeasureTypeModel().getUnits());

        // A non-empty diff is shown as DELTA, a space, then the diff text. An empty diff clears
        // the text so a recycled view does not keep another row's value.
        if(!model.getDiff().isEmpty()) ((TextView) v.findViewById(R.id.value_deviation_txt)).setText(String.format("%s %s", DELTA, model.getDiff()));
        else ((TextView) v.findViewById(R.id.value_deviation_txt)).setText("");
    }

    /**
     * content must be non-null, since the for-each loop dereferences it. With three models the
     * list becomes three measurement rows plus the manage row, so getCount returns 4 and position
     * 3 is the manage row. An empty list still yields that single manage row.
     */
    public void setData(List<DisplayMeasureTypeWithDiffModel> content){

        mContentDataList.clear();

        for (DisplayMeasureTypeWithDiffModel data : content)
            mContentDataList.add(new Wrapper(MEASUREMENT_TYPE, data));

        mContentDataList.add(new Wrapper(MANAGE_TILES_TYPE, null));

        notifyDataSetChanged();
    }

    public void setMeasurementClickListener(OnMeasurementClickListener measurementClickListener) {
        mMeasurementClickListener = measurementClickListener;
    }

    public void setOnManageTilesClickListener(View.OnClickListener listener){
        mManageTilesListener = listener;
    }

    public interface OnMeasurementClickListener {
        void onMeasurementClick(MeasureType measureType);
    }

    /**
     * Pairs a row kind with its model. data is null for the manage-tiles row, so only measurement
     * rows may read it.
     */
    private static class Wrapper {
        private final int type;
        private final DisplayMeasureTypeWithDiffModel data;

        private Wrapper(int type, DisplayMeasureTypeWithDiffModel data) {
            this.type = type;
            this.data = data;
        }
    }
}
