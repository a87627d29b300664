/*
 * Backs the home screen: each load method subscribes to one request through a ProgressSubscriber,
 * and a SuccessListener parses the JSON reply and checks its code. Banner, followed flight, live
 * situation, queue time, menu, notice, recommend and explore results are written into Compose
 * MutableState fields that the UI reads through the getters. Paged lists, the token and the
 * nearest exit go to a caller's Callback instead, while trace and operation log calls only log
 * their outcome. The loads do not depend on each other and may run in any order; most non-success
 * codes are logged under tag and leave state unchanged.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.entry.ApiEnvironment;
import app.entry.AppConstants;
import app.entry.ClientPlatform;
import app.util.CommonExtKt;
import app.util.FlightUtilsKt;
import app.util.Logger;

import callback.Callback;

import com.elmefen.MyApplication;
import com.elmefen.model.BaseBO;
import com.elmefen.model.DepServiceQueueTimeBO;
import com.elmefen.model.ExploreAirportBO;
import com.elmefen.model.HomeBannerBO;
import com.elmefen.model.HomeBannerItemBO;
import com.elmefen.model.LastNewsBO;
import com.elmefen.model.LiveSituationBO;
import com.elmefen.model.MenuTypeBO;
import com.elmefen.model.MyFlightBO;
import com.elmefen.model.MyFlightItemBO;
import com.elmefen.model.NewsItemBO;
import com.elmefen.model.TraceBO;
import com.elmefen.net.ProgressSubscriber;
import com.elmefen.net.RequestHelper;
import com.elmefen.net.RetrofitFactory;
import com.elmefen.net.SuccessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeViewModel extends ViewModel {
   /**
    * Log tag, the simple class name "HomeViewModel".
    */
   private final String tag;
   /**
    * Type 1 and type 2 banners both come from the same banner response, each sorted by sort value.
    */
   private final MutableState typeOneBanners;
   private final MutableState typeTwoBanners;
   /**
    * Flights followed on this device, replaced as a whole by loadMyFlights.
    */
   private final MutableState myFlights;
   /**
    * Starts null and stays null until loadLiveSituation succeeds.
    */
   private final MutableState liveSituation;
   /**
    * Starts null until loadDepQueueTime gets a code 200 reply.
    */
   private final MutableState queueTime;
   private final MutableState menuTypes;
   /**
    * Starts null until loadLastNews stores the newest notice.
    */
   private final MutableState lastNews;
   /**
    * Starts false; loadRecommendState overwrites it with the data.check flag.
    */
   private final MutableState recommended;
   private final MutableState exploreAirport;

   /**
    * Every state uses structural equality, so assigning a value equal to the current one, such as
    * a new list with the same items, does not notify readers.
    */
   public HomeViewModel() {
      tag = HomeViewModel.class.getSimpleName();
      typeOneBanners = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
      typeTwoBanners = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
      myFlights = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
      liveSituation = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
      queueTime = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
      menuTypes = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
      lastNews = SnapshotStateKt.mutableStateOf((Object)null, SnapshotStateKt.structuralEqualityPolicy());
      recommended = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      exploreAirport = SnapshotStateKt.mutableStateOf(new ArrayList(), SnapshotStateKt.structuralEqualityPolicy());
   }

   public final MutableState<List<HomeBannerItemBO>> getTypeOneBanners() {
      return typeOneBanners;
   }

   public final MutableState<List<HomeBannerItemBO>> getTypeTwoBanners() {
      return typeTwoBanners;
   }

   public final MutableState<List<MyFlightItemBO>> getMyFlights() {
      return myFlights;
   }

   public final MutableState getLiveSituation() {
      return liveSituation;
   }

   public final MutableState getQueueTime() {
      return queueTime;
   }

   public final MutableState getMenuTypes() {
      return menuTypes;
   }

   public final MutableState<NewsItemBO> getLastNews() {
      return lastNews;
   }

   /**
    * Fetches the flights subscribed under deviceId through RequestHelper rather than an
    * ApiService, and replaces myFlights with the result.
    */
   public final void loadMyFlights(String deviceId) {
      RequestHelper.getSubscribedFlights(deviceId, new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            // A null response text is ignored without logging; every listener in this class opens
            // with the same guard.
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final MyFlightBO myFlightBO = (MyFlightBO)CommonExtKt.fromJson(t, MyFlightBO.class);
               // Code 0 is success for this endpoint; on other codes myFlights keeps its previous
               // list.
               if (myFlightBO.getCode() == 0) {
                  MutableState flights = viewModel.getMyFlights();
                  List<MyFlightItemBO> data = myFlightBO.getData();
                  // A null list becomes empty, so myFlights holds a list rather than null after a
                  // successful load.
                  if (data == null) {
                     data = new ArrayList<>();
                  }

                  flights.setValue(data);
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取我关注的航班失败：" + myFlightBO.getMsg());
               }

            }
         }
      }));
   }

   public final MutableState getExploreAirport() {
      return exploreAirport;
   }

   public final void loadExploreAirport() {
      // The base URL is read again on every load rather than stored, so each request uses the
      // environment current at call time.
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getNoveltyList(AppConstants.regionCode), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final ExploreAirportBO exploreAirportBO = (ExploreAirportBO)CommonExtKt.fromJson(t, ExploreAirportBO.class);
               // Unlike myFlights, the data is stored without a null-to-empty substitution.
               if (exploreAirportBO.getCode() == 200) {
                  viewModel.getExploreAirport().setValue(exploreAirportBO.getData());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取探索机场失败：" + exploreAirportBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Fetches the single latest airport notice for the current region code into lastNews.
    */
   public final void loadLastNews() {
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getLastAirportNotice(AppConstants.regionCode), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final LastNewsBO lastNewsBO = (LastNewsBO)CommonExtKt.fromJson(t, LastNewsBO.class);
               if (lastNewsBO.getCode() == 200) {
                  viewModel.getLastNews().setValue(lastNewsBO.getData());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取最新公告失败：" + lastNewsBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Requests departure queue durations with no parameters; a code 200 reply replaces queueTime.
    */
   public final void loadDepQueueTime() {
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getQueueDurationList(), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final DepServiceQueueTimeBO queueTimeBO = (DepServiceQueueTimeBO)CommonExtKt.fromJson(t, DepServiceQueueTimeBO.class);
               if (queueTimeBO.getCode() == 200) {
                  // Success is logged through Logger.error as well, under the same tag as the
                  // failure branch.
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取出发排队时长成功：" + queueTimeBO.getMsg());
                  viewModel.getQueueTime().setValue(queueTimeBO.getData());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取出发排队时长失败：" + queueTimeBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Success needs code 0 and non-null data.
    */
   public final void loadLiveSituation() {
      // Same query shape as loadFlightMessages and loadOpinions: region code as language, a fixed
      // APP_ANDROID source, the process name as pid and an empty userCode.
      HashMap<String, Object> params = new HashMap<>();
      params.put("language", AppConstants.regionCode);
      params.put("source", "APP_ANDROID");
      params.put("pid", MyApplication.processName);
      params.put("userCode", "");
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getLiveSituation(params), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final LiveSituationBO liveSituationBO = (LiveSituationBO)CommonExtKt.fromJson(t, LiveSituationBO.class);
               // Either failed condition logs msg and keeps the previous live situation value.
               if (liveSituationBO.getCode() == 0 && liveSituationBO.getData() != null) {
                  viewModel.getLiveSituation().setValue(liveSituationBO.getData());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取排队实况数据失败：" + liveSituationBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * An empty categoryId is sent, with the region code passed as a separate argument.
    */
   public final void loadMenuTypes() {
      HashMap<String, Object> params = new HashMap<>();
      params.put("categoryId", "");
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getMenuList(params, AppConstants.regionCode), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final MenuTypeBO menuTypeBO = (MenuTypeBO)CommonExtKt.fromJson(t, MenuTypeBO.class);
               if (menuTypeBO.getCode() == 200) {
                  viewModel.getMenuTypes().setValue(menuTypeBO.getData());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取菜单列表失败：" + menuTypeBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Asks RequestHelper for an access token for cid and phone; listener is only ever called with a
    * non-empty data string.
    */
   public final void loadToken(String cid, String phone, final Callback listener) {
      RequestHelper.getAccessInfo(cid, phone, new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) throws JSONException {
            if (t != null) {
               JSONObject jsonObj = new JSONObject(t);
               // isNull is true both for an absent data key and for an explicit JSON null, so
               // either stops before getString runs.
               if (jsonObj.getInt("code") == 0 && !jsonObj.isNull("data")) {
                  CharSequence dataText = jsonObj.getString("data");
                  // An empty string counts as failure and falls through to the log below; for
                  // example {"code":0,"data":""} logs msg and returns without calling listener.
                  if (dataText != null && dataText.length() != 0) {
                     String string = jsonObj.getString("data");
                     listener.onResult(string);
                     return;
                  }
               }

               // Reached for a non-zero code, null or missing data, or empty data.
               Logger.INSTANCE.error(HomeViewModel.this.tag, "获取token失败：" + jsonObj.getString("msg"));
            }

         }
      }));
   }

   public final MutableState<Boolean> getRecommended() {
      return recommended;
   }

   /**
    * Sends the process name as pid to checkRecommend and writes data.check into recommended.
    */
   public final void loadRecommendState() {
      HashMap<String, Object> params = new HashMap<>();
      params.put("pid", MyApplication.processName);
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.checkRecommend(params), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) throws JSONException {
            if (t != null) {
               HomeViewModel viewModel = HomeViewModel.this;
               JSONObject jsonObj = new JSONObject(t);
               // Code 200 is success here, unlike the 0 that loadToken expects.
               if (jsonObj.getInt("code") == 200 && jsonObj.has("data")) {
                  CharSequence dataText = jsonObj.getString("data");
                  // data must be non-empty text before it is read as an object whose check flag
                  // becomes the new value.
                  if (dataText != null && dataText.length() != 0) {
                     viewModel.getRecommended().setValue(jsonObj.getJSONObject("data").getBoolean("check"));
                     return;
                  }
               }

               // Any other outcome logs msg and leaves recommended at its previous value, false at
               // first.
               Logger.INSTANCE.error(HomeViewModel.this.tag, "获取是否推荐失败：" + jsonObj.getString("msg"));
            }

         }
      }));
   }

   /**
    * Sends the recommend flag with the pid; FeedbackCallback shows the toast and calls
    * listener.onFinish only on code 200.
    */
   public final void submitRecommendState(boolean isRecommended, String content, Callback listener) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("pid", MyApplication.processName);
      params.put("recommend", isRecommended);
      // Null content omits the opinion key entirely, while an empty string is still sent.
      if (content != null) {
         params.put("opinion", content);
      }

      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.addRecommend(params), new ProgressSubscriber(new FeedbackCallback(listener)));
   }

   /**
    * Records a page view: pageName is the trace title and the user is identified by phone, falling
    * back to cid when no phone is stored.
    */
   public final void submitTrace(TraceBO traceBO) {
      HashMap<String, Object> params = new HashMap<>();
      CharSequence phone = FlightUtilsKt.getPhone();
      // An empty phone switches to cid; a non-empty phone is sent as is.
      if (phone.length() == 0) {
         phone = FlightUtilsKt.getCid();
      }

      params.put("phone", phone);
      params.put("pageSource", ClientPlatform.APP.getSourceType().getType());
      params.put("pageName", traceBO.getTitle());
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.recordClickPage(params), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               BaseBO baseBO = (BaseBO)CommonExtKt.fromJson(t, BaseBO.class);
               if (baseBO.getCode() == 200) {
                  // Both outcomes are only logged; nothing reaches the UI or any callback.
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "提交埋点成功：" + baseBO.getMsg());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "提交埋点失败：" + baseBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Same phone-or-cid identifier as submitTrace, but the keys are source and title and the
    * endpoint is addOperate.
    */
   public final void submitOperationLog(TraceBO traceBO) {
      HashMap<String, Object> params = new HashMap<>();
      CharSequence phone = FlightUtilsKt.getPhone();
      if (phone.length() == 0) {
         phone = FlightUtilsKt.getCid();
      }

      params.put("phone", phone);
      params.put("source", ClientPlatform.APP.getSourceType().getType());
      params.put("title", traceBO.getTitle());
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.addOperate(params), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               BaseBO baseBO = (BaseBO)CommonExtKt.fromJson(t, BaseBO.class);
               if (baseBO.getCode() == 200) {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "提交操作记录成功：" + baseBO.getMsg());
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "提交操作记录失败：" + baseBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * Looks up the exit for a baggage turntable; NearestExitCallback passes the exit string to
    * listener.
    */
   public final void loadNearestExit(String baggageTurntable, final Callback listener) {
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.exitFlightCard(baggageTurntable), new ProgressSubscriber(new NearestExitCallback(listener, this)));
   }

   /**
    * Splits one banner response into the two banner states by type, each sorted by ascending sort
    * value.
    */
   public final void loadHomeBanners() {
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getBannerList(), new ProgressSubscriber(new SuccessListener() {
         @Override
         public void onSuccess(String t) {
            if (t != null) {
               final HomeViewModel viewModel = HomeViewModel.this;
               final HomeBannerBO homeBannerBO = (HomeBannerBO)CommonExtKt.fromJson(t, HomeBannerBO.class);
               // Both code 200 and non-null data are required; otherwise both banner lists keep
               // their previous values.
               if (homeBannerBO.getCode() == 200 && homeBannerBO.getData() != null) {
                  MutableState banners = viewModel.getTypeOneBanners();
                  Iterable data = homeBannerBO.getData();
                  // First pass keeps type 1 items only.
                  Collection filtered = new ArrayList();
                  for (Object element : data) {
                     if (((HomeBannerItemBO)element).getType() == 1) {
                        filtered.add(element);
                     }
                  }

                  // Example: type 1 items with sort 3, 1, 2 end up in order 1, 2, 3; sortedWith
                  // returns a new list and is stable, so equal sort values keep server order.
                  banners.setValue(CollectionsKt.sortedWith(filtered, new BannerSortComparatorA()));
                  banners = viewModel.getTypeTwoBanners();
                  data = homeBannerBO.getData();
                  // Second pass over the same data for type 2; items of any other type appear in
                  // neither list.
                  filtered = new ArrayList();
                  for (Object element : data) {
                     if (((HomeBannerItemBO)element).getType() == 2) {
                        filtered.add(element);
                     }
                  }

                  banners.setValue(CollectionsKt.sortedWith(filtered, new BannerSortComparatorB()));
               } else {
                  Logger.INSTANCE.error(HomeViewModel.this.tag, "获取首页banner失败：" + homeBannerBO.getMsg());
               }

            }
         }
      }));
   }

   /**
    * pageNum is passed through as given with a fixed page size of 30; AirportMsgCallback delivers
    * the records list to listener.
    */
   public final void loadAirportMessages(int pageNum, final Callback listener) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("pageNum", pageNum);
      params.put("pageSize", 30);
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getAirportNoticeList(params, AppConstants.regionCode), new ProgressSubscriber(new AirportMsgCallback(listener, this)));
   }

   /**
    * Requests pages of 30.
    */
   public final void loadFlightMessages(int pageNum, final Callback listener) {
      // Filters messages to type FLIGHT and adds the same language, source, pid and userCode set
      // as loadLiveSituation; FlightMsgCallback forwards the page list.
      HashMap<String, Object> params = new HashMap<>();
      params.put("type", "FLIGHT");
      params.put("pageSize", 30);
      params.put("pageNum", pageNum);
      params.put("language", AppConstants.regionCode);
      params.put("source", "APP_ANDROID");
      params.put("pid", MyApplication.processName);
      params.put("userCode", "");
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.getMessage(params), new ProgressSubscriber(new FlightMsgCallback(listener, this)));
   }

   /**
    * Pages hold 10 items, and the page key is pageNo rather than pageNum.
    */
   public final void loadOpinions(String cid, int leaveType, int pageNo, final Callback listener) {
      // cid and leaveType are passed through unchanged; OpinionsCallback returns the page list to
      // listener.
      HashMap<String, Object> params = new HashMap<>();
      params.put("cid", cid);
      params.put("leaveType", leaveType);
      params.put("pageNo", pageNo);
      params.put("pageSize", 10);
      params.put("language", AppConstants.regionCode);
      params.put("source", "APP_ANDROID");
      params.put("pid", MyApplication.processName);
      params.put("userCode", "");
      ApiService service = (ApiService)RetrofitFactory.INSTANCE.createRetrofit(ApiEnvironment.INSTANCE.getBaseUrl()).create(ApiService.class);
      RetrofitFactory.subscribe(service.queryLeaveMessage(params), new ProgressSubscriber(new OpinionsCallback(listener, this)));
   }

   // Gives the callback classes access to the log tag.
   public static final String access$getTag$p(HomeViewModel viewModel) {
      return viewModel.tag;
   }
}
