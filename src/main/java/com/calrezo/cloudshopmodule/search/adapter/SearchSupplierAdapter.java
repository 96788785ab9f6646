/*
 * Lists the suppliers found by a search in a RecyclerView, with an optional footer row after them.
 * setDataList replaces the list and sets isLastPage. When that flag is true, getItemCount adds one
 * extra position, getItemViewType maps any position past the data to the footer type, and
 * onCreateViewHolder inflates the footer layout for it. Tapping a supplier row builds a router
 * request for SupplierHomePageActivity with the supplier id and hands it to RootComponentJumping.
 */
package com.calrezo.cloudshopmodule.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.model.entity.SupplierBasicSchemaEntity;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.supplierHome.view.SupplierHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchSupplierAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SupplierBasicSchemaEntity> mList = new ArrayList<>();
    private Context context;
    private String mainBusiness;
    /**
     * View type ids; onCreateViewHolder gives the footer layout to any type other than
     * NORMAL_TYPE.
     */
    private int NORMAL_TYPE = 0;
    private int FOOTER_TYPE = 1;
    /**
     * When true, a footer row is counted after the data.
     */
    private boolean isLastPage = false;//默认不是最后一页

    public SearchSupplierAdapter(Context context, List<SupplierBasicSchemaEntity> datas) {
        this.context = context;
        this.mList = datas;
        // Prefix read once from resources and put in front of every row's category text.
        mainBusiness = context.getString(R.string.main_supplier_category);
    }


    public void setDataList(boolean endFlag, List<SupplierBasicSchemaEntity> dataList) {
        // The flag and the list change together, so the footer and the data are redrawn in a
        // single full refresh.
        isLastPage = endFlag;
        mList = dataList;
        notifyDataSetChanged();
    }

    public List<SupplierBasicSchemaEntity> getDataList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        // With 5 suppliers there are 5 rows normally and 6 when isLastPage is true, the sixth
        // being the footer; a null list gives 0 either way.
        int size = 0;
        if (!isLastPage) {
            size = mList != null ? mList.size() : 0;
        } else {
            size = mList != null ? mList.size() + 1 : 0;
        }
        return size;
    }

    public boolean isEmptyData() {
        boolean flag = false;
        // Counts only the data, not the footer; the list must be non-null when this is called.
        if (mList.size() <= 0) {
            flag = true;
        }else{
            flag = false;
        }
        return flag;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, position 5 is past the last index 4 and becomes the footer; both of the
        // other branches return the normal type.
        if (position > mList.size() - 1) {
            return FOOTER_TYPE;
        } else if (position == 0) {
            return NORMAL_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == NORMAL_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_supplier, parent, false);
            holder = new SearchSupplierViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mHolder, int position) {
        // Footer rows need no binding; only supplier rows are filled in.
        if (mHolder instanceof SearchSupplierViewHolder) {
            SearchSupplierViewHolder holder = (SearchSupplierViewHolder) mHolder;
            final SupplierBasicSchemaEntity model = mList.get(position);
            Glide.with(context).load(model.getSupplierLogo()).centerCrop().crossFade().into(holder.iv_img);
            holder.tv_name.setText(model.getSupplierName());
            // The category text is the resource prefix joined directly to the supplier's main
            // categories.
            holder.tv_main_business.setText(mainBusiness + model.getMainCategs());
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The supplier id is passed to the target page in the bundle under the key
                    // "supplierid".
                    Bundle bundle = new Bundle();
                    bundle.putString("supplierid", model.getSupplierId());
                    // The alias names the target activity by class name, and the builder already
                    // carries the cloud shop scheme.
                    PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                            .alias(SupplierHomePageActivity.class.getName())
                            .paramBundle(bundle)
                            .build();
                    // Uses the context given to the adapter, not the tapped view's context.
                    RootComponentJumping.INSTANCES.onJump(context, pageRouterRequest);
                }
            });
        } else if (mHolder instanceof FooterViewHolder) {

        }
    }

    /**
     * Caches the row's views; ll_content receives the row's click listener.
     */
    public class SearchSupplierViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;
        TextView tv_main_business;
        View ll_content;

        public SearchSupplierViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_main_business = (TextView) itemView.findViewById(R.id.tv_main_business);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
