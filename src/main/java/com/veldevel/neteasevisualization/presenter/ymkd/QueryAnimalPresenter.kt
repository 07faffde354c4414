/*
 * Sends the animal, cage-card, project-task and cage-light requests for this screen and passes
 * each outcome to the IQueryAnimal view. Each method builds either a GET URL with one appended
 * query value or a key-value body for onRequest, then passes an anonymous OnRequestListener. Each
 * listener maps its three outcomes to one view callback. On success it parses msg, data and
 * sometimes totalPages with the inherited gson; on failure it takes the text from
 * ToolUtils.getMessage; on an exception it reports a fixed message. The class keeps no state of
 * its own besides iView, so its methods can be called in any order.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IQueryAnimal
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

/**
 * iView receives every result. request, gson and context are not declared here, so the methods use
 * the ones from BasePresenter.
 */
class QueryAnimalPresenter(context: Context, val iView: IQueryAnimal): BasePresenter(context) {

    /**
     * 查询动物信息（仅按耳标号查询）
     * @param tattoo    耳标号
     * @param roomId    房间id
     * @param cageCard  笼卡编号
     */
    fun requestQuery(tattoo: String?, roomId: Long?, cageCard: String?){
        // Only the tattoo goes into the query. It is appended as given, without URL encoding. A
        // null tattoo is appended by StringBuffer as the text null.
        val url = StringBuffer("http://203.0.113.10/api/device/animalPosition/pda/searchByAniTatNum?animalTattooNumber=")
            .append(tattoo)
        request.onRequestGet(context, url.toString(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转对象
                val message = jsonObject?.getString("msg")
                // Here data is read as one AnimalBean object, not as a list. Gson returns null
                // when the data string is null.
                val bean = gson.fromJson(jsonObject?.getString("data"), AnimalBean::class.java)
                val pages = jsonObject?.getInt("totalPages")
                // The single bean is wrapped in a one-element list, so the view gets the same list
                // shape as the list queries. One AnimalBean gives a list of size 1, and a null
                // bean gives a list holding one null.
                iView.queryResult(true, arrayListOf(bean), message ?: "成功", pages ?:0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // On failure the list is null and the page count is 0, so the view must not read
                // items from it.
                iView.queryResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                // onException gets no JSON object, so a fixed message is reported with no data and
                // 0 pages.
                iView.queryResult(false, null, "数据请求失败", 0)
            }
        })
    }


    /**
     * 根据耳标号、房间名称和笼卡编号查询
     * @param tattoo    耳标号
     * @param roomName    房间名称
     * @param cageCard  笼卡编号
     * @param proCode  项目号
     */
    fun requestQueryPost(tattoo: String?, roomName: String?, cageCard: String?, proCode: String?){
        // A null filter is sent as an empty string rather than left out, so the body always
        // carries all three keys.
        val map = hashMapOf<String, Any?>()
        map["animalTattooNumber"] = tattoo ?: ""
        map["roomName"] = roomName ?: ""
        map["cageCard"] = cageCard ?: ""
        val url = StringBuffer("http://203.0.113.10/api/device/animalPosition/pda/searchByCondition")
        request.onRequest(context, url.toString(), map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转集合
                val message = jsonObject?.getString("msg")
                // The TypeToken keeps the List<AnimalBean> element type, which a plain class
                // literal would lose to erasure. Without it, Gson would return generic maps
                // instead of AnimalBean items.
                val list = gson.fromJson<List<AnimalBean>>(jsonObject?.getString("data"), object : TypeToken<List<AnimalBean>>() {}.type)
                val pages = jsonObject?.getInt("totalPages")
                // Results go to the same queryResult callback as requestQuery, so the view cannot
                // tell which of the two requests answered.
                iView.queryResult(true, list, message ?: "成功", pages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.queryResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.queryResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     *  笼卡灯点亮
     * @param roomId    房间id
     * @param cageCard  笼卡编号
     */
    fun requestLightUp(roomId: Long?, cageCard: String?){
        val map = hashMapOf<String, Any?>()
        // A null roomId is sent as -1L and a null cageCard as an empty string, so the body always
        // has both keys.
        map["roomId"] = roomId ?: -1L
        map["cageCard"] = cageCard ?: ""
        val url = StringBuffer("http://203.0.113.10/api/device/animalPosition/pda/cageLights")
        request.onRequest(context, url.toString(), map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = jsonObject?.getString("msg")
                // Light requests return no data, only a message and the success flag.
                iView.lightUpResult(true, message ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.lightUpResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.lightUpResult(false, "数据请求失败")
            }
        })
    }

    /**
     *  长亮红灯点亮
     * @param roomId    房间id
     * @param cageCard  笼卡编号
     */
    fun requestLightUpLastingRed(roomId: Long?, cageCard: String?){
        // The body is built the same way as in requestLightUp. Only the endpoint and the view
        // callback, lightUpRedResult, differ.
        val map = hashMapOf<String, Any?>()
        map["roomId"] = roomId ?: -1L
        map["cageCard"] = cageCard ?: ""
        val url = StringBuffer("http://203.0.113.10/api/device/animalPosition/pda/redContinue")
        request.onRequest(context, url.toString(), map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = jsonObject?.getString("msg")
                iView.lightUpRedResult(true, message ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.lightUpRedResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.lightUpRedResult(false, "数据请求失败")
            }
        })
    }

    /**
     *  长亮绿灯点亮
     * @param roomId    房间id
     * @param cageCard  笼卡编号
     */
    fun requestLightUpLastingGreen(roomId: Long?, cageCard: String?){
        // The body matches requestLightUp again. Here the result goes to lightUpGreenResult.
        val map = hashMapOf<String, Any?>()
        map["roomId"] = roomId ?: -1L
        map["cageCard"] = cageCard ?: ""
        val url = StringBuffer("http://203.0.113.10/api/device/animalPosition/pda/cageLightsGreenContinue")
        request.onRequest(context, url.toString(), map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = jsonObject?.getString("msg")
                iView.lightUpGreenResult(true, message ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.lightUpGreenResult(false, ToolUtils.getMessage(jsonObject) )
            }

            override fun onException() {
                iView.lightUpGreenResult(false, "数据请求失败")
            }
        })
    }

    /**
     * 笼卡编号扫描查询
     * @param body  请求体
     */
    fun requestSeekCageCard(body: HashMap<String, Any>){
        // The caller builds the whole body, and it is passed to onRequest unchanged, with no
        // defaults added.
        request.onRequest(context, "http://203.0.113.10/api/device/cageDevice/singleCheck", body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转对象
                val message = jsonObject?.getString("msg")
                // data is parsed as one SingleCheckResultBean, which may be null when the data
                // string is null.
                val bean = gson.fromJson(jsonObject?.getString("data"), SingleCheckResultBean::class.java)
                iView.seekCageCardResult(true, bean, message ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.seekCageCardResult(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.seekCageCardResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 根据动物耳标查询动物信息
     * @param animalTattooNumber    动物耳标号
     */
    fun requestSearchAnimalTattoo(animalTattooNumber: String){
        // Unlike requestQuery, this endpoint's data is parsed as a list, and the value is appended
        // without encoding.
        val url = StringBuffer("http://203.0.113.10/api/device/animal/searchByAnimalTatNum?animalTatNum=")
            .append(animalTattooNumber)
        request.onRequestGet(context, url.toString(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = jsonObject?.getString("msg")
                // An empty JSON array gives an empty list, which is reported as a success with no
                // items.
                val list = gson.fromJson<List<AnimalBean>>(jsonObject?.getString("data"), object : TypeToken<List<AnimalBean>>() {}.type)
                val pages = jsonObject?.getInt("totalPages")
                iView.queryResult(true, list, message ?: "成功", pages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.queryResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.queryResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     * 根据项目号查询项目任务
     * @param proCode    项目号
     */
    fun requestSearchProCode(proCode: String){
        // The project code is appended to the query as given.
        val url = StringBuffer("http://203.0.113.10/api/device/projectTask/getByProCode?proCode=")
            .append(proCode)
        request.onRequestGet(context, url.toString(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转集合
                val message = jsonObject?.getString("msg")
                // Items are PreparationTaskBean, read through a TypeToken for the same erasure
                // reason as the animal lists.
                val list = gson.fromJson<List<PreparationTaskBean>>(jsonObject?.getString("data"), object : TypeToken<List<PreparationTaskBean>>() {}.type)
                val pages = jsonObject?.getInt("totalPages")
                // Task results use their own callback, queryProCodeResult, separate from the
                // animal query results.
                iView.queryProCodeResult(true, list, message ?: "成功", pages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.queryProCodeResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.queryProCodeResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     * 根据笼卡编号查询动物信息
     * @param cageCard    笼卡编号
     */
    fun requestSearchCageCard(cageCard: String){
        // The cage card is appended to the query without encoding.
        val url = StringBuffer("http://203.0.113.10/api/device/animalCageCard/searchByCageCard?cageCard=")
            .append(cageCard)
        request.onRequestGet(context, url.toString(), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // 字符串转集合
                val message = jsonObject?.getString("msg")
                val list = gson.fromJson<List<AnimalBean>>(jsonObject?.getString("data"), object : TypeToken<List<AnimalBean>>() {}.type)
                val pages = jsonObject?.getInt("totalPages")
                // Cage-card lookups report through queryCageCardResult, not queryResult, so the
                // view can handle them apart from tattoo searches.
                iView.queryCageCardResult(true, list, message ?: "成功", pages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.queryCageCardResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.queryCageCardResult(false, null, "数据请求失败", 0)
            }
        })
    }
}
