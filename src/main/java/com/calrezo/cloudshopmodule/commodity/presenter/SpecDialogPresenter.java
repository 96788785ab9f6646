/*
 * Drives a spec-selection dialog. It loads a product's spec groups, enables only the tags that
 * still fit the user's current picks, turns a complete set of picks into one SKU, and adds that
 * SKU to the cart. getSpec starts the load, and the replies come in only through the EventBus
 * subscribers, so register() must run before getSpec and unRegister() when the dialog closes.
 * handleSpecList builds the groups once, and linkageSku and removeSku then work on the shared
 * selection map and those same group objects.
 */
package com.calrezo.cloudshopmodule.commodity.presenter;

import android.text.TextUtils;

import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.cloudshopmodule.commodity.model.entity.GoodsInfoEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SkuEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecGroupEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecListEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecPropEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecPropNameEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.SpecTagEntity;
import com.calrezo.cloudshopmodule.commodity.model.event.GetDataErrorEvent;
import com.calrezo.cloudshopmodule.commodity.model.event.UpdateCountEvent;
import com.calrezo.cloudshopmodule.commodity.model.repository.SpecModel;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.SpecView;
import com.calrezo.cloudshopmodule.commodity.view.ui.SpecDialog;
import com.calrezo.cloudshopmodule.router.utils.PageRouterRqBuilder;
import com.calrezo.cloudshopmodule.shopcart.model.ShopCartUpDataAndDeleteModel;
import com.calrezo.cloudshopmodule.shopcart.model.bean.Cart;
import com.calrezo.cloudshopmodule.shopcart.viewui.activity.ShopCartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecDialogPresenter {

    private SpecView mView;
    /**
     * Latest spec reply. handleSpecList builds its spec groups and linkageSku changes them in
     * place, so linkageSku needs a reply to have arrived first.
     */
    private SpecListEntity entity;
    /**
     * Current picks, mapping spec group name to the chosen tag value. A group holds at most one
     * value, because a new pick in that group replaces the old one.
     */
    private Map<String, String> specPropMap = new HashMap<String, String>();
    private GoodsInfoEntity goodsInfo;
    /**
     * Quantity text from the last addToCart, parsed when the cart reply arrives. It must be an
     * integer string or parseInt throws.
     */
    private String amount = "0";


    public SpecDialogPresenter(SpecView view) {
        mView = view;
    }

    public void getSpec(GoodsInfoEntity infoEntity) {
        goodsInfo = infoEntity;
        SpecModel specModel = new SpecModel();
        // getSpec returns nothing to the caller; spec data reaches the presenter only through
        // onEvent(SpecListEntity).
        specModel.getSpec(infoEntity.getGoodsId(), infoEntity.getSpecId());
    }

    @Subscribe
    public void onEvent(SpecListEntity entity) {
        mView.hideLoading();
        handleSpecList(entity);
    }

    @Subscribe
    public void onEvent(Cart entity) {
        mView.hideLoading();
        // Only a refresh flag of -1 counts as a successful add. It shows a toast, posts the added
        // quantity as an UpdateCountEvent and closes the dialog. Any other flag only ends the
        // loading state.
        if (entity.getRefreshFlag() == -1) {
            mView.showToast("加入进货单成功");
            EventBus.getDefault().post(new UpdateCountEvent(Integer.parseInt(amount)));
            mView.dismissThis();
        }
    }

    @Subscribe
    public void onEvent(GetDataErrorEvent errorEvent) {
        // Errors only end the loading indicator, and selection state stays as it was.
        mView.hideLoading();
    }

    /**
     * 处理接口返回的数据（对有用的数据做保存）
     */
    private void handleSpecList(SpecListEntity entity) {
        // Each propUnion key is "name@value". Every key that starts with a group name and "@" becomes an
        // enabled tag of that group; for example "颜色@红" under group "颜色" gives tag "红".
        this.entity = entity;
        HashMap<String, List<String>> propUnion = entity.getPropUnion();
        Set<String> keySet = propUnion.keySet();
        List<SpecPropNameEntity> specPropNameEntities = entity.getSpecPropName();
        // Builds one group per spec name, in the order getSpecPropName gives. A name with no
        // matching key gets an empty tag list. Tags follow HashMap key order, not server order.
        List<SpecGroupEntity> specGroupEntityList = new ArrayList<>(specPropNameEntities.size());
        for (SpecPropNameEntity propName : specPropNameEntities) {
            String name = propName.getName();
            List<SpecTagEntity> specTagEntityList = new ArrayList<>();
            for (String s : keySet) {
                // The prefix includes "@", so a name such as "颜" does not pick up keys that belong
                // to "颜色".
                if (s.startsWith(name + "@")) {
                    specTagEntityList.add(new SpecTagEntity(true, getSkuNameOrValue(s, 1)));
                }
            }
            specGroupEntityList.add(new SpecGroupEntity(name, specTagEntityList));
        }
        // The groups are stored back on the entity, so linkageSku reads and changes the same group
        // and tag objects the view was given.
        entity.setSpecGroups(specGroupEntityList);
        for (SpecGroupEntity specGroup : specGroupEntityList) {
            mView.addSpec(specGroup);
        }
    }

    /**
     * Splits a "name@value" string at "@" and returns part 0 (the name) or part 1 (the value); for
     * "尺码@L", index 1 gives "L". A string without "@" has no part 1 and throws, and any text after
     * a second "@" is dropped.
     */
    private String getSkuNameOrValue(String keyUnion, int index) {
        String[] split = keyUnion.split("@");
        return split[index];
    }

    /**
     * Runs when a tag is picked. It records the pick, disables every tag in the other groups,
     * re-enables those that fit all picks, redraws, and once every group has a pick looks up the
     * matching SKU.
     */
    public void linkageSku(String specName, SpecTagEntity specTagEntity) {
        // 存放当前选中的名字和值
        specPropMap.put(specName, specTagEntity.getName());
        // Names of all groups except the one just picked; the remove call matches through
        // SpecPropNameEntity.equals.
        List<SpecPropNameEntity> specPropNameList = new ArrayList<>();
        List<SpecGroupEntity> specGroups = entity.getSpecGroups();
        specPropNameList.addAll(entity.getSpecPropName());
        specPropNameList.remove(new SpecPropNameEntity(specName));
        // The loop variable shadows the field entity only inside this loop, and later uses mean
        // the field. Tags of the picked group keep their current state, which leaves its sibling
        // values selectable.
        for (SpecPropNameEntity entity : specPropNameList) {
            String name = entity.getName();
            for (SpecGroupEntity groupEntity : specGroups) {
                if (TextUtils.equals(name, groupEntity.getSpecName())) {
                    for (SpecTagEntity specTagEntity1 : groupEntity.getSpecValues()) {
                        specTagEntity1.setEnable(false);
                    }

                }
            }
        }

        // Maps each group name to the tags allowed by every pick. For each pick,
        // propUnion["name@value"] lists the fitting "group@value" strings, which are grouped by
        // group name. The first pick fills the map, and each later pick either intersects an
        // existing group or adds a group not seen yet. Example: pick A=1 lists C@x and C@y, pick
        // B=2 lists C@y and C@z, so C ends with [y].
        HashMap<String, List<SpecTagEntity>> concludeSpecMap = new HashMap<>();
        for (String specPropKey : specPropMap.keySet()) {
            String unionKey = (specPropKey + "@" + specPropMap.get(specPropKey));
            List<String> shrinkSkus = entity.getPropUnion().get(unionKey);
            HashMap<String, List<SpecTagEntity>> specMap = new HashMap<>();
            // A pick with no propUnion entry adds nothing.
            if (shrinkSkus != null) {
                for (int i = 0; i < shrinkSkus.size(); i++) {
                    String shrinkSku = shrinkSkus.get(i);
                    String name = getSkuNameOrValue(shrinkSku, 0);
                    String value = getSkuNameOrValue(shrinkSku, 1);
                    List<SpecTagEntity> tagEntityList = specMap.get(name);
                    if (tagEntityList == null) {
                        tagEntityList = new ArrayList<>();
                    }
                    SpecTagEntity tagEntity = new SpecTagEntity(true, value);
                    // Duplicates are dropped through SpecTagEntity.equals.
                    if (!tagEntityList.contains(tagEntity)) {
                        tagEntityList.add(tagEntity);
                    }
                    specMap.put(name, tagEntityList);
                }
            }
            if (concludeSpecMap.size() == 0) {
                concludeSpecMap.putAll(specMap);
            } else {
                for (String key : specMap.keySet()) {
                    List<SpecTagEntity> concludeList = concludeSpecMap.get(key);
                    List<SpecTagEntity> list = specMap.get(key);
                    if (concludeList == null) {
                        concludeList = new ArrayList<>();
                        concludeList.addAll(list);
                        concludeSpecMap.put(key, concludeList);
                        continue;
                    }
                    if (list != null) {
                        // retainAll keeps only the values both picks allow for this group.
                        concludeList.retainAll(list);
                    }
                }
            }
        }

        // In each listed group, the allowed tags are first cut down to the values the group really
        // has. Each one then replaces the equal tag in specValues with a new enabled tag. Groups
        // not in the map keep the state set above.
        for (SpecGroupEntity specGroup : specGroups) {
            String name = specGroup.getSpecName();
            if (concludeSpecMap.containsKey(name)) {
                List<SpecTagEntity> specTagEntities = concludeSpecMap.get(name);
                List<SpecTagEntity> specValues = specGroup.getSpecValues();
                specTagEntities.retainAll(specValues);
                for (SpecTagEntity specTagEntity1 : specTagEntities) {
                    int index = specValues.indexOf(specTagEntity1);
                    if (-1 != index) {
                        specValues.set(index, specTagEntity1);
                    }
                }
            }
        }

        mView.linkageSku(specGroups);

        // With fewer picks than groups, neither showSku nor showNoSku is called.
        if (specPropMap.size() == entity.getSpecPropName().size()) {
            // 当选中的数量等于总分组的总数量的时候，显示sku
            List<SpecPropEntity> mapToList = new ArrayList<SpecPropEntity>();
            for (String key : specPropMap.keySet()) {
                mapToList.add(new SpecPropEntity(key, specPropMap.get(key)));
            }

            // Shows the first SKU whose property values all appear among the current picks;
            // matching uses SpecPropEntity.equals and the search stops at the first hit.
            boolean flag = false;
            List<SkuEntity> skuEntities = entity.getSkus();
            for (SkuEntity skuEntity : skuEntities) {
                List<SpecPropEntity> specPropEntities = skuEntity.getPropValues();
                if (mapToList.containsAll(specPropEntities)) {
                    flag = true;
                    mView.showSku(skuEntity);
                    break;
                }
            }

            if (!flag) {
                mView.showNoSku();
            }
        }

    }


    /**
     * Forgets only this group's pick; tag enable states and the view stay unchanged until the next
     * linkageSku.
     */
    public void removeSku(String specName, SpecTagEntity specTagEntity) {
        specPropMap.remove(specName);
    }

    public void addToCart(SkuEntity skuEntity, String amount) {
        // amount is saved before the null check so the Cart reply can report it. A null SKU only
        // shows a prompt and sends no request.
        this.amount = amount;
        if (skuEntity == null) {
            mView.showToast("请先选择规格");
        } else {
            // The Cart or GetDataErrorEvent subscriber clears this loading state. goodsInfo comes
            // from getSpec, which must have run first.
            mView.showLoading();
            new ShopCartUpDataAndDeleteModel().upDataAndDelete(goodsInfo.getGoodsId(), goodsInfo.getSupplierId(),
                                                               skuEntity.getSpecId(), amount, "3");
        }
    }

    public void forwardCart() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE
                .getBuilder()
                .alias(ShopCartActivity.class.getName())
                .build();
        // The cast needs mView to be a SpecDialog; any other SpecView throws ClassCastException.
        RootComponentJumping.INSTANCES.onJump(((SpecDialog) mView).getContext(), pageRouterRequest);
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    public void register() {
        // greenrobot EventBus throws if the same object is registered twice, so each register
        // needs a matching unRegister.
        EventBus.getDefault().register(this);
    }
}
