/*
 * Translates between the identifiers that Android data binding passes around and the binding
 * classes of this app's layouts. getLayoutId turns a root view's tag string into an R.layout id.
 * getDataBinder turns that id plus an inflated root view into the matching binding object by
 * calling the binding class's static bind. convertBrIdToString turns a numeric binding-property id
 * into its name by indexing a fixed string table. Both switches key on R.layout constants, so an
 * id that getLayoutId returns is the kind of key getDataBinder expects; no method keeps instance
 * state, and the only shared data is the static key array, which nothing here writes.
 */
package android.databinding;

import android.view.View;

import com.cyvirel.baseframework.databinding.LayoutDataBindingBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityAssemblesalepromotionBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityCloudBaseBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityLogisticsInformationBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityMycollectBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityNewOrderComminBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderAllBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityOrderProductDetailBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityPackageListBinding;
import com.cyvirel.esunny.mbl.databinding.ActivitySalesManBinding;
import com.cyvirel.esunny.mbl.databinding.ActivitySearchFacadeBindingBinding;
import com.cyvirel.esunny.mbl.databinding.ActivitySearchResultBinding;
import com.cyvirel.esunny.mbl.databinding.ActivitySelectAddresBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityShoppingCartBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityWebCloudHomeBinding;
import com.cyvirel.esunny.mbl.databinding.ActivityWebOrderCommitBinding;
import com.cyvirel.esunny.mbl.databinding.BindingGoodsDetailItemBinding;
import com.cyvirel.esunny.mbl.databinding.DialogGoodscollectionBinding;
import com.cyvirel.esunny.mbl.databinding.DialogGoodscollectionDeletegoodsBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentBrandcollectionBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentClassifyBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentCloudBaseBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentGoodscollectionBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentH5HomeBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentOrderListBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentSalepromotionBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentShoppingCartBinding;
import com.cyvirel.esunny.mbl.databinding.FragmentWholeordersalepromotionBinding;
import com.cyvirel.esunny.mbl.databinding.HeaderTabIndexBinding;
import com.cyvirel.esunny.mbl.databinding.ItemAssemblesalepromotionBinding;
import com.cyvirel.esunny.mbl.databinding.ItemCategorySelectBindingLayoutBinding;
import com.cyvirel.esunny.mbl.databinding.ItemClassifyGoodsListBinding;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentOrderListAllBinding;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentSingleproductBinding;
import com.cyvirel.esunny.mbl.databinding.ItemFragmentWholeordersalepromotionBinding;
import com.cyvirel.esunny.mbl.databinding.ItemGoodscollectionfragmentBinding;
import com.cyvirel.esunny.mbl.databinding.ItemLogisticsInformationBinding;
import com.cyvirel.esunny.mbl.databinding.ItemOrderListGoodsIconBinding;
import com.cyvirel.esunny.mbl.databinding.ItemPackageListBinding;
import com.cyvirel.esunny.mbl.databinding.LayoutCommonToolBarBinding;
import com.cyvirel.esunny.mbl.databinding.MycollectionToolBarBinding;
import com.cyvirel.esunny.mbl.databinding.NewLogisticsInformationTitleBarBinding;
import com.cyvirel.esunny.mbl.databinding.NewOrderDetailTitleBarBinding;
import com.cyvirel.esunny.mbl.databinding.NewOrderListTitleBarBinding;
import com.cyvirel.esunny.mbl.databinding.NewPackageListTitleBarBinding;
import com.cyvirel.esunny.mbl.databinding.OrderProductItemBinding;
import com.cyvirel.esunny.mbl.databinding.SalesManListItemBinding;
import com.cyvirel.esunny.mbl.databinding.ScreenProductAdapterItemBinding;
import com.cyvirel.esunny.mbl.databinding.SearchFacadeToobarBinding;
import com.cyvirel.esunny.mbl.databinding.SearchProductItemBinding;
import com.cyvirel.esunny.mbl.databinding.SearchProductListFragmentBinding;
import com.cyvirel.esunny.mbl.databinding.SearchProductListItemBinding;
import com.cyvirel.esunny.mbl.databinding.SingleProductActivityBinding;
import com.cyvirel.esunny.mbl.databinding.TopBinding;
import com.cyvirel.esunny.mbl.databinding.UnitsListItemBinding;
import com.calrezo.commonframework.databinding.ActivityBaseToolbarBinding;
import com.calrezo.commonframework.databinding.ActivitySellerCommonBinding;
import com.calrezo.commonframework.databinding.FragmentSellerCommonBinding;
import com.calrezo.seller2.R;
import com.calrezo.sellermodule.databinding.ActivityAddIdCardInfoBinding;
import com.calrezo.sellermodule.databinding.ActivityGoodsManagerBatchBinding;
import com.calrezo.sellermodule.databinding.ActivityNewGoodsManagerBinding;
import com.calrezo.sellermodule.databinding.ActivitySellerMainBinding;
import com.calrezo.sellermodule.databinding.ActivitySendScopeBinding;
import com.calrezo.sellermodule.databinding.BatchGoodsOptDialogBinding;
import com.calrezo.sellermodule.databinding.DialogSelectShopBinding;
import com.calrezo.sellermodule.databinding.FooterMainBinding;
import com.calrezo.sellermodule.databinding.FragmentNewGoodsBinding;
import com.calrezo.sellermodule.databinding.FragmentTabAccountBinding;
import com.calrezo.sellermodule.databinding.FragmentTagMessageBinding;
import com.calrezo.sellermodule.databinding.ItemGoodsManagerBinding;
import com.calrezo.sellermodule.databinding.ItemSelectShopBinding;
import com.calrezo.sellermodule.databinding.ItemShareMarketGoodsBinding;
import com.calrezo.sellermodule.databinding.LayoutBaseGoodsManagerFragmentBinding;
import com.calrezo.sellermodule.databinding.LayoutGoodsPopuwindowBinding;
import com.calrezo.sellermodule.databinding.MainTabShopBinding;

/**
 * Maps layout resource ids and root-view tags to binding classes, and binding ids to property
 * names. The binding classes come from several packages, but every layout id is read from the
 * single com.calrezo.seller2.R class.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;

  /**
   * Empty no-argument constructor. The methods read no instance fields, so every instance gives
   * the same answers and one can be reused freely.
   */
  public DataBinderMapper() {
  }

  /**
   * Switches on the layout id and hands the root view and component, unchanged, to that layout's
   * binding class. Each matched case returns directly, so no case falls through into the next; an
   * id with no case, including the 0 that getLayoutId gives for an unknown tag, reaches the
   * trailing return null. Java requires case labels to be compile-time constants, so this switch
   * compiles only while every R.layout field it names is a constant int.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Cases follow the alphabetical order of the layout names. That order is only for reading:
    // Java picks a switch label by its value, and the labels are distinct constants, so reordering
    // cases changes nothing.
    switch(layoutId) {
      // Worked example: a root view inflated from activity_add_id_card_info arrives with
      // R.layout.activity_add_id_card_info, lands here and is wrapped by
      // ActivityAddIdCardInfoBinding.bind. Every case below follows the same one-line pattern of
      // layout id to binding class.
      case R.layout.activity_add_id_card_info:
        return ActivityAddIdCardInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_assemblesalepromotion:
        return ActivityAssemblesalepromotionBinding.bind(view, bindingComponent);
      // ActivityBaseToolbarBinding is imported from a different package than most of its
      // neighbours, as are the seller-common bindings further down. The switch treats all of them
      // alike; only the layout id decides which bind runs.
      case R.layout.activity_base_toolbar:
        return ActivityBaseToolbarBinding.bind(view, bindingComponent);
      case R.layout.activity_cloud_base:
        return ActivityCloudBaseBinding.bind(view, bindingComponent);
      case R.layout.activity_goods_manager_batch:
        return ActivityGoodsManagerBatchBinding.bind(view, bindingComponent);
      case R.layout.activity_logistics_information:
        return ActivityLogisticsInformationBinding.bind(view, bindingComponent);
      case R.layout.activity_mycollect:
        return ActivityMycollectBinding.bind(view, bindingComponent);
      case R.layout.activity_new_goods_manager:
        return ActivityNewGoodsManagerBinding.bind(view, bindingComponent);
      case R.layout.activity_new_order_commin:
        return ActivityNewOrderComminBinding.bind(view, bindingComponent);
      case R.layout.activity_order_all:
        return ActivityOrderAllBinding.bind(view, bindingComponent);
      case R.layout.activity_order_product_detail:
        return ActivityOrderProductDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_package_list:
        return ActivityPackageListBinding.bind(view, bindingComponent);
      case R.layout.activity_sales_man:
        return ActivitySalesManBinding.bind(view, bindingComponent);
      case R.layout.activity_search_facade_binding:
        return ActivitySearchFacadeBindingBinding.bind(view, bindingComponent);
      case R.layout.activity_search_result:
        return ActivitySearchResultBinding.bind(view, bindingComponent);
      case R.layout.activity_select_addres:
        return ActivitySelectAddresBinding.bind(view, bindingComponent);
      case R.layout.activity_seller_common:
        return ActivitySellerCommonBinding.bind(view, bindingComponent);
      case R.layout.activity_seller_main:
        return ActivitySellerMainBinding.bind(view, bindingComponent);
      case R.layout.activity_send_scope:
        return ActivitySendScopeBinding.bind(view, bindingComponent);
      case R.layout.activity_shopping_cart:
        return ActivityShoppingCartBinding.bind(view, bindingComponent);
      case R.layout.activity_web_cloud_home:
        return ActivityWebCloudHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_web_order_commit:
        return ActivityWebOrderCommitBinding.bind(view, bindingComponent);
      // Dialog, footer, header and list-item layouts take the same path as whole screens. The
      // switch does not tell them apart, so any layout with a case here can be bound this way.
      case R.layout.batch_goods_opt_dialog:
        return BatchGoodsOptDialogBinding.bind(view, bindingComponent);
      case R.layout.binding_goods_detail_item:
        return BindingGoodsDetailItemBinding.bind(view, bindingComponent);
      case R.layout.dialog_goodscollection:
        return DialogGoodscollectionBinding.bind(view, bindingComponent);
      case R.layout.dialog_goodscollection_deletegoods:
        return DialogGoodscollectionDeletegoodsBinding.bind(view, bindingComponent);
      case R.layout.dialog_select_shop:
        return DialogSelectShopBinding.bind(view, bindingComponent);
      case R.layout.footer_main:
        return FooterMainBinding.bind(view, bindingComponent);
      case R.layout.fragment_brandcollection:
        return FragmentBrandcollectionBinding.bind(view, bindingComponent);
      case R.layout.fragment_classify:
        return FragmentClassifyBinding.bind(view, bindingComponent);
      case R.layout.fragment_cloud_base:
        return FragmentCloudBaseBinding.bind(view, bindingComponent);
      case R.layout.fragment_goodscollection:
        return FragmentGoodscollectionBinding.bind(view, bindingComponent);
      case R.layout.fragment_h5_home:
        return FragmentH5HomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_new_goods:
        return FragmentNewGoodsBinding.bind(view, bindingComponent);
      case R.layout.fragment_order_list:
        return FragmentOrderListBinding.bind(view, bindingComponent);
      case R.layout.fragment_salepromotion:
        return FragmentSalepromotionBinding.bind(view, bindingComponent);
      case R.layout.fragment_seller_common:
        return FragmentSellerCommonBinding.bind(view, bindingComponent);
      case R.layout.fragment_shopping_cart:
        return FragmentShoppingCartBinding.bind(view, bindingComponent);
      case R.layout.fragment_tab_account:
        return FragmentTabAccountBinding.bind(view, bindingComponent);
      case R.layout.fragment_tag_message:
        return FragmentTagMessageBinding.bind(view, bindingComponent);
      case R.layout.fragment_wholeordersalepromotion:
        return FragmentWholeordersalepromotionBinding.bind(view, bindingComponent);
      case R.layout.header_tab_index:
        return HeaderTabIndexBinding.bind(view, bindingComponent);
      case R.layout.item_assemblesalepromotion:
        return ItemAssemblesalepromotionBinding.bind(view, bindingComponent);
      case R.layout.item_category_select_binding_layout:
        return ItemCategorySelectBindingLayoutBinding.bind(view, bindingComponent);
      case R.layout.item_classify_goods_list:
        return ItemClassifyGoodsListBinding.bind(view, bindingComponent);
      case R.layout.item_fragment_order_list_all:
        return ItemFragmentOrderListAllBinding.bind(view, bindingComponent);
      case R.layout.item_fragment_singleproduct:
        return ItemFragmentSingleproductBinding.bind(view, bindingComponent);
      case R.layout.item_fragment_wholeordersalepromotion:
        return ItemFragmentWholeordersalepromotionBinding.bind(view, bindingComponent);
      case R.layout.item_goods_manager:
        return ItemGoodsManagerBinding.bind(view, bindingComponent);
      case R.layout.item_goodscollectionfragment:
        return ItemGoodscollectionfragmentBinding.bind(view, bindingComponent);
      case R.layout.item_logistics_information:
        return ItemLogisticsInformationBinding.bind(view, bindingComponent);
      case R.layout.item_order_list_goods_icon:
        return ItemOrderListGoodsIconBinding.bind(view, bindingComponent);
      case R.layout.item_package_list:
        return ItemPackageListBinding.bind(view, bindingComponent);
      case R.layout.item_select_shop:
        return ItemSelectShopBinding.bind(view, bindingComponent);
      case R.layout.item_share_market_goods:
        return ItemShareMarketGoodsBinding.bind(view, bindingComponent);
      case R.layout.layout_base_goods_manager_fragment:
        return LayoutBaseGoodsManagerFragmentBinding.bind(view, bindingComponent);
      case R.layout.layout_common_tool_bar:
        return LayoutCommonToolBarBinding.bind(view, bindingComponent);
      // This binding class also comes from another package, yet its layout id is read from the
      // same R class as every other case. Adding a layout from another module therefore means
      // adding its import and a case here, with no other lookup involved.
      case R.layout.layout_data_binding:
        return LayoutDataBindingBinding.bind(view, bindingComponent);
      case R.layout.layout_goods_popuwindow:
        return LayoutGoodsPopuwindowBinding.bind(view, bindingComponent);
      case R.layout.main_tab_shop:
        return MainTabShopBinding.bind(view, bindingComponent);
      case R.layout.mycollection_tool_bar:
        return MycollectionToolBarBinding.bind(view, bindingComponent);
      case R.layout.new_logistics_information_title_bar:
        return NewLogisticsInformationTitleBarBinding.bind(view, bindingComponent);
      case R.layout.new_order_detail_title_bar:
        return NewOrderDetailTitleBarBinding.bind(view, bindingComponent);
      case R.layout.new_order_list_title_bar:
        return NewOrderListTitleBarBinding.bind(view, bindingComponent);
      case R.layout.new_package_list_title_bar:
        return NewPackageListTitleBarBinding.bind(view, bindingComponent);
      // The binding class name does not follow the layout name here: normal_tool_bar is bound
      // through TopBinding. Keep this pairing in mind when renaming either the layout or the
      // class, because nothing else in this file links the two names.
      case R.layout.normal_tool_bar:
        return TopBinding.bind(view, bindingComponent);
      case R.layout.order_product_item:
        return OrderProductItemBinding.bind(view, bindingComponent);
      case R.layout.sales_man_list_item:
        return SalesManListItemBinding.bind(view, bindingComponent);
      case R.layout.screen_product_adapter_item:
        return ScreenProductAdapterItemBinding.bind(view, bindingComponent);
      case R.layout.search_facade_toobar:
        return SearchFacadeToobarBinding.bind(view, bindingComponent);
      case R.layout.search_product_item:
        return SearchProductItemBinding.bind(view, bindingComponent);
      case R.layout.search_product_list_fragment:
        return SearchProductListFragmentBinding.bind(view, bindingComponent);
      case R.layout.search_product_list_item:
        return SearchProductListItemBinding.bind(view, bindingComponent);
      case R.layout.single_product_activity:
        return SingleProductActivityBinding.bind(view, bindingComponent);
      case R.layout.units_list_item:
        return UnitsListItemBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. Callers get null instead of an exception, so they must
    // test the result before using it as a binding.
    return null;
  }

  /**
   * Array-of-views overload. It ignores all three arguments and returns null for every layout id,
   * so this mapper yields no binding through the array form.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a root view's tag to its layout id, or to 0 when the tag is null or matches no known
   * layout. Every recognised tag has the form layout/<layout name>_0, and the match is exact and
   * case-sensitive. A tag with another suffix, such as _1, or with any extra character returns 0.
   */
  int getLayoutId(String tag) {
    // The null tag is handled before the hashCode call below, which would otherwise throw a
    // NullPointerException.
    if (tag == null) {
      // 0 is the not-found value for every miss in this method. Android never assigns 0 to a real
      // resource, so it cannot be taken for a layout, and passed on to getDataBinder it matches no
      // case and gives null.
      return 0;
    }
    // Switch on the tag's hash, then confirm the exact tag to rule out collisions.
    final int code = tag.hashCode();
    // Cases are listed in ascending order of hash, from the most negative to the most positive; as
    // with any Java switch, the listing order has no effect on matching. Each case tests one
    // string because duplicate case labels do not compile. Two tags with equal hashes would
    // therefore have to share one case holding two equals checks.
    switch(code) {
      // Worked trace: for the tag layout/activity_new_goods_manager_0, hashCode selects this case,
      // equals confirms the exact text, and R.layout.activity_new_goods_manager is returned. A
      // different tag that happened to share this hash would fail equals, reach break, leave the
      // switch and end at return 0.
      case -2067339925: {
        if(tag.equals("layout/activity_new_goods_manager_0")) {
          return R.layout.activity_new_goods_manager;
        }
        // break, not fall-through: a hash hit with the wrong text goes to the final return 0 and
        // is never tested against the next case's string.
        break;
      }
      case -1939496178: {
        if(tag.equals("layout/item_goods_manager_0")) {
          return R.layout.item_goods_manager;
        }
        break;
      }
      // For layout/footer_main_0 the match returns R.layout.footer_main. The bare tag
      // layout/footer_main, without _0, either lands on some other case and fails its equals check
      // or lands on no case, and in both ways returns 0.
      case -1876326359: {
        if(tag.equals("layout/footer_main_0")) {
          return R.layout.footer_main;
        }
        break;
      }
      case -1837061981: {
        if(tag.equals("layout/item_select_shop_0")) {
          return R.layout.item_select_shop;
        }
        break;
      }
      case -1792270029: {
        if(tag.equals("layout/dialog_goodscollection_0")) {
          return R.layout.dialog_goodscollection;
        }
        break;
      }
      case -1775138080: {
        if(tag.equals("layout/search_product_list_fragment_0")) {
          return R.layout.search_product_list_fragment;
        }
        break;
      }
      case -1740143162: {
        if(tag.equals("layout/activity_logistics_information_0")) {
          return R.layout.activity_logistics_information;
        }
        break;
      }
      case -1648440922: {
        if(tag.equals("layout/search_product_item_0")) {
          return R.layout.search_product_item;
        }
        break;
      }
      case -1508582320: {
        if(tag.equals("layout/units_list_item_0")) {
          return R.layout.units_list_item;
        }
        break;
      }
      case -1495948462: {
        if(tag.equals("layout/screen_product_adapter_item_0")) {
          return R.layout.screen_product_adapter_item;
        }
        break;
      }
      case -1490832239: {
        if(tag.equals("layout/new_order_list_title_bar_0")) {
          return R.layout.new_order_list_title_bar;
        }
        break;
      }
      case -1419952656: {
        if(tag.equals("layout/activity_assemblesalepromotion_0")) {
          return R.layout.activity_assemblesalepromotion;
        }
        break;
      }
      case -1325310118: {
        if(tag.equals("layout/activity_search_result_0")) {
          return R.layout.activity_search_result;
        }
        break;
      }
      case -1244406883: {
        if(tag.equals("layout/activity_shopping_cart_0")) {
          return R.layout.activity_shopping_cart;
        }
        break;
      }
      case -1237038999: {
        if(tag.equals("layout/fragment_tag_message_0")) {
          return R.layout.fragment_tag_message;
        }
        break;
      }
      case -1229233334: {
        if(tag.equals("layout/fragment_tab_account_0")) {
          return R.layout.fragment_tab_account;
        }
        break;
      }
      case -978627395: {
        if(tag.equals("layout/activity_new_order_commin_0")) {
          return R.layout.activity_new_order_commin;
        }
        break;
      }
      case -969531304: {
        if(tag.equals("layout/fragment_h5_home_0")) {
          return R.layout.fragment_h5_home;
        }
        break;
      }
      case -928994324: {
        if(tag.equals("layout/fragment_wholeordersalepromotion_0")) {
          return R.layout.fragment_wholeordersalepromotion;
        }
        break;
      }
      case -893729383: {
        if(tag.equals("layout/new_package_list_title_bar_0")) {
          return R.layout.new_package_list_title_bar;
        }
        break;
      }
      case -881971640: {
        if(tag.equals("layout/activity_select_addres_0")) {
          return R.layout.activity_select_addres;
        }
        break;
      }
      case -761783702: {
        if(tag.equals("layout/binding_goods_detail_item_0")) {
          return R.layout.binding_goods_detail_item;
        }
        break;
      }
      case -716157030: {
        if(tag.equals("layout/new_logistics_information_title_bar_0")) {
          return R.layout.new_logistics_information_title_bar;
        }
        break;
      }
      case -660086352: {
        if(tag.equals("layout/activity_web_cloud_home_0")) {
          return R.layout.activity_web_cloud_home;
        }
        break;
      }
      case -618514646: {
        if(tag.equals("layout/item_fragment_order_list_all_0")) {
          return R.layout.item_fragment_order_list_all;
        }
        break;
      }
      // The tag for layout_data_binding resolves through the same R class as the rest, even though
      // its binding class sits in another package. getDataBinder then binds it with
      // LayoutDataBindingBinding.
      case -505239759: {
        if(tag.equals("layout/layout_data_binding_0")) {
          return R.layout.layout_data_binding;
        }
        break;
      }
      case -411827448: {
        if(tag.equals("layout/sales_man_list_item_0")) {
          return R.layout.sales_man_list_item;
        }
        break;
      }
      case -394202077: {
        if(tag.equals("layout/search_facade_toobar_0")) {
          return R.layout.search_facade_toobar;
        }
        break;
      }
      case -365657410: {
        if(tag.equals("layout/layout_goods_popuwindow_0")) {
          return R.layout.layout_goods_popuwindow;
        }
        break;
      }
      case -328155815: {
        if(tag.equals("layout/activity_send_scope_0")) {
          return R.layout.activity_send_scope;
        }
        break;
      }
      case -268555190: {
        if(tag.equals("layout/item_logistics_information_0")) {
          return R.layout.item_logistics_information;
        }
        break;
      }
      case -267297549: {
        if(tag.equals("layout/activity_add_id_card_info_0")) {
          return R.layout.activity_add_id_card_info;
        }
        break;
      }
      case -264834467: {
        if(tag.equals("layout/activity_search_facade_binding_0")) {
          return R.layout.activity_search_facade_binding;
        }
        break;
      }
      case -124210114: {
        if(tag.equals("layout/fragment_new_goods_0")) {
          return R.layout.fragment_new_goods;
        }
        break;
      }
      case -56736157: {
        if(tag.equals("layout/search_product_list_item_0")) {
          return R.layout.search_product_list_item;
        }
        break;
      }
      case -25329188: {
        if(tag.equals("layout/item_order_list_goods_icon_0")) {
          return R.layout.item_order_list_goods_icon;
        }
        break;
      }
      // First case with a non-negative hash. String.hashCode is an int that wraps on overflow, so
      // tags land on both sides of zero and the sign carries no meaning.
      case 10749897: {
        if(tag.equals("layout/activity_base_toolbar_0")) {
          return R.layout.activity_base_toolbar;
        }
        break;
      }
      case 29058692: {
        if(tag.equals("layout/new_order_detail_title_bar_0")) {
          return R.layout.new_order_detail_title_bar;
        }
        break;
      }
      case 51635316: {
        if(tag.equals("layout/item_assemblesalepromotion_0")) {
          return R.layout.item_assemblesalepromotion;
        }
        break;
      }
      case 217778930: {
        if(tag.equals("layout/fragment_seller_common_0")) {
          return R.layout.fragment_seller_common;
        }
        break;
      }
      case 244255045: {
        if(tag.equals("layout/activity_goods_manager_batch_0")) {
          return R.layout.activity_goods_manager_batch;
        }
        break;
      }
      case 340282435: {
        if(tag.equals("layout/fragment_salepromotion_0")) {
          return R.layout.fragment_salepromotion;
        }
        break;
      }
      case 544887214: {
        if(tag.equals("layout/item_fragment_wholeordersalepromotion_0")) {
          return R.layout.item_fragment_wholeordersalepromotion;
        }
        break;
      }
      case 566623448: {
        if(tag.equals("layout/dialog_select_shop_0")) {
          return R.layout.dialog_select_shop;
        }
        break;
      }
      // The tag layout/normal_tool_bar_0 resolves to R.layout.normal_tool_bar. getDataBinder binds
      // that id with TopBinding, not with a class named after the layout.
      case 573252688: {
        if(tag.equals("layout/normal_tool_bar_0")) {
          return R.layout.normal_tool_bar;
        }
        break;
      }
      case 577986766: {
        if(tag.equals("layout/item_goodscollectionfragment_0")) {
          return R.layout.item_goodscollectionfragment;
        }
        break;
      }
      case 692958604: {
        if(tag.equals("layout/item_classify_goods_list_0")) {
          return R.layout.item_classify_goods_list;
        }
        break;
      }
      case 718264874: {
        if(tag.equals("layout/order_product_item_0")) {
          return R.layout.order_product_item;
        }
        break;
      }
      case 761609034: {
        if(tag.equals("layout/fragment_order_list_0")) {
          return R.layout.fragment_order_list;
        }
        break;
      }
      case 768944911: {
        if(tag.equals("layout/activity_web_order_commit_0")) {
          return R.layout.activity_web_order_commit;
        }
        break;
      }
      case 769478605: {
        if(tag.equals("layout/mycollection_tool_bar_0")) {
          return R.layout.mycollection_tool_bar;
        }
        break;
      }
      case 798584954: {
        if(tag.equals("layout/layout_base_goods_manager_fragment_0")) {
          return R.layout.layout_base_goods_manager_fragment;
        }
        break;
      }
      case 837336545: {
        if(tag.equals("layout/layout_common_tool_bar_0")) {
          return R.layout.layout_common_tool_bar;
        }
        break;
      }
      case 840258591: {
        if(tag.equals("layout/fragment_classify_0")) {
          return R.layout.fragment_classify;
        }
        break;
      }
      case 861705623: {
        if(tag.equals("layout/activity_cloud_base_0")) {
          return R.layout.activity_cloud_base;
        }
        break;
      }
      case 953882363: {
        if(tag.equals("layout/fragment_goodscollection_0")) {
          return R.layout.fragment_goodscollection;
        }
        break;
      }
      case 960235948: {
        if(tag.equals("layout/fragment_brandcollection_0")) {
          return R.layout.fragment_brandcollection;
        }
        break;
      }
      case 1005055416: {
        if(tag.equals("layout/batch_goods_opt_dialog_0")) {
          return R.layout.batch_goods_opt_dialog;
        }
        break;
      }
      case 1106751234: {
        if(tag.equals("layout/single_product_activity_0")) {
          return R.layout.single_product_activity;
        }
        break;
      }
      case 1167413874: {
        if(tag.equals("layout/main_tab_shop_0")) {
          return R.layout.main_tab_shop;
        }
        break;
      }
      case 1239281198: {
        if(tag.equals("layout/activity_order_product_detail_0")) {
          return R.layout.activity_order_product_detail;
        }
        break;
      }
      case 1379696619: {
        if(tag.equals("layout/item_share_market_goods_0")) {
          return R.layout.item_share_market_goods;
        }
        break;
      }
      case 1397827268: {
        if(tag.equals("layout/activity_mycollect_0")) {
          return R.layout.activity_mycollect;
        }
        break;
      }
      case 1410240319: {
        if(tag.equals("layout/activity_seller_main_0")) {
          return R.layout.activity_seller_main;
        }
        break;
      }
      case 1449818416: {
        if(tag.equals("layout/item_fragment_singleproduct_0")) {
          return R.layout.item_fragment_singleproduct;
        }
        break;
      }
      case 1453170174: {
        if(tag.equals("layout/item_category_select_binding_layout_0")) {
          return R.layout.item_category_select_binding_layout;
        }
        break;
      }
      case 1465006070: {
        if(tag.equals("layout/fragment_cloud_base_0")) {
          return R.layout.fragment_cloud_base;
        }
        break;
      }
      case 1476288940: {
        if(tag.equals("layout/header_tab_index_0")) {
          return R.layout.header_tab_index;
        }
        break;
      }
      case 1536043230: {
        if(tag.equals("layout/fragment_shopping_cart_0")) {
          return R.layout.fragment_shopping_cart;
        }
        break;
      }
      case 1633390131: {
        if(tag.equals("layout/activity_package_list_0")) {
          return R.layout.activity_package_list;
        }
        break;
      }
      case 1732296113: {
        if(tag.equals("layout/activity_seller_common_0")) {
          return R.layout.activity_seller_common;
        }
        break;
      }
      case 1844657709: {
        if(tag.equals("layout/activity_sales_man_0")) {
          return R.layout.activity_sales_man;
        }
        break;
      }
      case 2043331375: {
        if(tag.equals("layout/item_package_list_0")) {
          return R.layout.item_package_list;
        }
        break;
      }
      case 2073239926: {
        if(tag.equals("layout/activity_order_all_0")) {
          return R.layout.activity_order_all;
        }
        break;
      }
      // Last and highest hash. A new layout needs a case here, keyed by its tag's hash with an
      // exact equals check, and a matching case in getDataBinder. If either is missing, the tag
      // lookup and the binding lookup disagree and the caller sees 0 or null.
      case 2138418687: {
        if(tag.equals("layout/dialog_goodscollection_deletegoods_0")) {
          return R.layout.dialog_goodscollection_deletegoods;
        }
        break;
      }
    }
    // Common exit for a hash with no case and for a hash hit whose equals check failed.
    return 0;
  }

  /**
   * Returns the binding-property name for an id by using the id directly as an index into sKeys.
   * Id 0 gives "_all", id 1 gives "address" and id 2 gives "allPromotion", so each id is simply
   * the position of its name in the table.
   */
  String convertBrIdToString(int id) {
    // Bounds check before indexing. A negative id, or one at or past the array length, returns
    // null instead of throwing ArrayIndexOutOfBoundsException. For example, -1 gives null, and so
    // does sKeys.length itself, the first index past the end.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // null here means the id lies outside the table. It cannot be confused with a real name,
        // because every entry in sKeys is a non-null string literal.
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The table sits in a nested class, so it is built only when first used: Java initialises a
   * nested class's static fields on first access. Here that first access is the bounds check in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id, so inserting, removing or reordering an entry shifts the ids
     * of every later name and changes what convertBrIdToString returns for them. Entries are
     * sorted by char value, which puts uppercase before lowercase, as in deptId, deptNo, deptno
     * and eventHandler, eventhandler. Names that differ only in case are separate entries with
     * separate ids.
     */
    static String[] sKeys = new String[] {
        "_all",
        "address",
        "allPromotion",
        "allPromotionVO",
        "amount",
        "areaSubOrders",
        "areaTotalQuantity",
        "asprice",
        "backgroundColor",
        "bjson",
        "bpid",
        "brandList",
        "brandName",
        "brandid",
        "brandname",
        "cartid",
        "categoryId",
        "categoryList",
        "categoryStr",
        "centerText",
        "checked",
        "chooseCondipage",
        "cityAndShopName",
        "classCount",
        "cno",
        "comments",
        "contact",
        "count",
        "createDate",
        "currentPrice",
        "currentUnit",
        "data",
        "deliveryBeginDate",
        "deptId",
        "deptNo",
        "deptno",
        "describe",
        "discountMoney",
        "dpid",
        "eaEmp",
        "email",
        "empType",
        "empcode",
        "empno",
        "emptitle",
        "entity",
        "event",
        "eventHandler",
        "eventhandler",
        "finalMoney",
        "freight",
        "gift",
        "giftline",
        "gifts",
        "goodClassCount",
        "goodsId",
        "goodsImage",
        "goodsName",
        "goodsPrice",
        "goodsProfitPrice",
        "hasNext",
        "hasPayDetail",
        "hasSourceBill",
        "id",
        "imgurl",
        "isArea",
        "isChoose",
        "isDefined",
        "isFav",
        "isGlobal",
        "isLose",
        "isPay",
        "isSelected",
        "isStoreQty",
        "isZeroInventory",
        "isenough",
        "isenought",
        "isgift",
        "islock",
        "ismp",
        "isreturn",
        "itemEventHandler",
        "itemModel",
        "leftBottomVisiblity",
        "leftContent",
        "leftText",
        "limitNum",
        "listener",
        "ljson",
        "lose",
        "maxCount",
        "maxq",
        "minUnit",
        "minq",
        "msg",
        "mtel",
        "multiple",
        "name",
        "npartno",
        "num",
        "obj",
        "opened",
        "orderId",
        "orderStatus",
        "ordercode",
        "orderid",
        "orderstatuskey",
        "orderstatusvalue",
        "pDetailInfo",
        "packageInfo",
        "partno",
        "password",
        "payChannel",
        "payTypeKey",
        "payTypeValue",
        "paykey",
        "paytype",
        "payvalue",
        "pid",
        "pjson",
        "pmodel",
        "pname",
        "pno",
        "position",
        "prate",
        "prepayId",
        "presenter",
        "price",
        "price1",
        "priceCanBuy",
        "priceList",
        "pricePlaceHolder",
        "priceScope",
        "priceStr",
        "priceno",
        "privilegeGifts",
        "privilegeType",
        "prodid",
        "prodname",
        "productId",
        "productImgurl",
        "productStockStr",
        "productUnit",
        "products",
        "profitRate",
        "promotionCode",
        "promotionList",
        "promotionName",
        "promotionNo",
        "promotionType",
        "promotions",
        "ptype",
        "punitp",
        "punits",
        "qty",
        "quantity",
        "ratestr",
        "recieveMobile",
        "remark",
        "reqArrivedDate",
        "resultCode",
        "rightBottomVisiblity",
        "rightContent",
        "rightImgVisiblity",
        "rightText",
        "salesName",
        "salesmanphone",
        "selectItems",
        "selectedCount",
        "selectedIconVisibility",
        "shipType",
        "shopCode",
        "shopConditionId",
        "shopList",
        "shopName",
        "shopNo",
        "shopPromotionNo",
        "shopname",
        "shopno",
        "shoppingCartTitle",
        "shoppingCartVisibility",
        "showAuthenticationVisibility",
        "showPrice",
        "showUnit",
        "smpOrderid",
        "soprice",
        "statusdate",
        "storage",
        "sumprice",
        "sysDate",
        "tel",
        "title",
        "token",
        "toolBarVisiblity",
        "toolbar",
        "topicDesc",
        "totalFee_amount",
        "totalMoney",
        "totalQuantity",
        "totalamount",
        "tracksInfo",
        "unionSubOrders",
        "unionTotalQuantity",
        "unit",
        "unitStock",
        "units",
        "username",
        "view",
        "viewModel",
        "weight",
        "whs"
    };
  }
}
