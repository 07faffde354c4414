/*
 * Sorts a scanned QR string by kind. It splits the string on dashes and compares the second
 * segment with a fixed type code, with one companion method for each kind of code. Every method
 * builds a fresh HashMap and returns it. In that map, isCorrect is "1" or "0"; on success content
 * holds the extracted value, and on failure message holds a prompt to scan the right kind of code.
 * The device and storage-location checks read the last user's token from UserDataHelper and return
 * a request URL rather than a bare value. The methods share no state and can be called in any
 * order.
 */
package com.veldevel.neteasevisualization.util

import com.veldevel.neteasevisualization.db.UserDataHelper

import java.net.URLEncoder
import java.util.HashMap

class QRCodeType() {
    companion object {
        /**
         * Percent-encodes a scanned segment as UTF-8, so that an & or = inside it cannot split the
         * query string it is placed into.
         */
        private fun encodeQueryValue(value: String): String {
            return URLEncoder.encode(value, "UTF-8")
        }

        /**
         * 物料码
         */
        fun isMaterial(code: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            // The plain split is used only for the segment count and the type check at index 1.
            val fixed = code.split("-")
            // With a limit of 3, the last element keeps everything after the second dash intact,
            // dashes included, so it can be split again below.
            val fixedOne = code.split(Regex("-"),3)
            // Codes with fewer than four segments are rejected before fixed[1] is read.
            if (fixed.size<4){
                map["isCorrect"] = "0"
                map["message"] = "请扫描物料码"
                return map
            }
            if (fixed[1] =="1"){
                val fixedString = fixedOne.last().split("-")
                // The remaining segments must be halved exactly, so an odd count is rejected.
                if (fixedString.size % 2 !=0){
                    map["isCorrect"] = "0"
                    map["message"] = "请扫描物料码"
                    return map
                }else{
                    // keep only the first half of the remaining segments
                    var lastFiexed = ""
                    // Example: "A-1-x-y-x-y" leaves ["x","y","x","y"], so the loop keeps indices 0
                    // and 1 and builds "x-y".
                    for (i in 0 until fixedString.size/2){
                        // Only the last kept segment is written without a trailing dash, so the
                        // result never ends in "-".
                        lastFiexed +=  if (i == (fixedString.size / 2 - 1)) {
                            fixedString[i]
                        } else {
                            "${fixedString[i]}-"
                        }
                    }
                    map["isCorrect"] = "1"
                    map["content"] = lastFiexed
                }
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描物料码"
            }

            return map
        }

        /**
         * 模具
         */
        fun isMould(code: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            // The size check comes first because index 2 is read on success; "M-4-7" has only
            // three segments and fails here.
            if (fixed.size<4){
                map["isCorrect"] = "0"
                map["message"] = "请扫描模具码"
                return map
            }
            if (fixed[1] == "4"){
                map["isCorrect"] = "1"
                map["content"] = fixed[2]
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描模具码"
            }
            return map
        }

        /**
         * 设备
         */
        fun isDevice(code: String): HashMap<String, String> {
            // The last user is read before the type check, so it is fetched even when the code is
            // rejected.
            val userData = UserDataHelper.getInstance().lastUser
            val map = HashMap<String, String>()
            if (code.contains("type=device")){
                // The id is the text after the last "=": "x?type=device&id=42" splits into three
                // pieces, and the last one is "42".
                val deviceCode = code.split("=")
                val site = "http://203.0.113.10/api/qr-code/app/info?type=device&id=${encodeQueryValue(deviceCode[deviceCode.size-1])}&token=${userData.token}&platform=IMASTER"
                map["isCorrect"] = "1"
                map["content"] = site
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描设备码"
            }

            return map
        }
        /**
         * 流转卡
         */
        fun isFlowCard(code: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            // Every path of this method copies the raw scan into the code key, including both
            // failures, so the caller always gets it back.
            if (fixed.size <4){
                map["isCorrect"] = "0"
                map["message"] = "请扫描流转卡"
                map["code"] = code
                return map
            }
            if (fixed[1]=="5") {
                map["isCorrect"] = "1"
                map["content"] = fixed[2]
                map["code"] = code
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描流转卡"
                map["code"] = code
            }
            return map
        }

        /**
         * 库位码
         */
        fun isWarehouse(code: String): HashMap<String, String> {
            val userData = UserDataHelper.getInstance().lastUser
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            if (fixed.size<4){
                map["isCorrect"] = "0"
                map["message"] = "请扫描库位码"
                return map
            }
            if (fixed[1]=="6"){
                // The URL carries the encoded segment, while the id key below holds the same
                // segment unencoded.
                val site = "http://203.0.113.10/api/factoryModel/getFactoryPosition?id=${encodeQueryValue(fixed[2])}&token=${userData.token}"
                map["isCorrect"] = "1"
                map["id"] = fixed[2]
                map["code"] = code
                map["content"] = site
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描库位码"
            }
            return map
        }
        /**
         * 到货通知单码
         * 7
         */
        fun isArrivalNotice(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            // Only three segments are required here, and the short-circuit && guarantees fixed[1]
            // and fixed[2] are read only when they exist.
            if (fixed.size > 2 && fixed[1] =="7"){
                map["isCorrect"] = "1"
                map["content"] = fixed[2]
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描到货通知物料码"
            }
            return map
        }
        /**
         * 采购单码
         * 0
         */
        fun isPurchaseCode(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            if (fixed.size<3){
                map["isCorrect"] = "0"
                map["message"] = "请扫描采购单码"
                return map
            }
            if (fixed[1] =="0"){
                map["isCorrect"] = "1"
                // content is the last segment, not the third, so "P-0-12-34" yields "34", and it
                // equals fixed[2] only for a three-segment code.
                map["content"] = fixed.last()
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描采购单码"
            }
            return map
        }
        /**
         * 返工单码
         * 8
         */
        fun isReworkCode(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            if (fixed.size<3){
                map["isCorrect"] = "0"
                map["message"] = "请扫描返工单码"
                return map
            }
            if (fixed[1] =="8"){
                map["isCorrect"] = "1"
                // As with the previous method, the last segment is taken, so extra dashes shift
                // which value is returned.
                map["content"] = fixed.last()
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描返工单码"
            }
            return map
        }
        /**
         * 派工单码
         */
        fun isDispatchCode(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            if (fixed.size<3){
                map["isCorrect"] = "0"
                map["message"] = "请扫描派工单码"
                return map
            }
            if (fixed[1] =="9"){
                map["isCorrect"] = "1"
                // content takes the last segment and id takes the third; for a three-segment code
                // both hold the same value.
                map["content"] = fixed.last()
                map["id"] = fixed[2]
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描派工单码"
            }
            return map
        }
        /**
         * 工序码
         */
        fun isProcedureCode(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            if (fixed.size<3){
                map["isCorrect"] = "0"
                map["message"] = "请扫描工序码"
                return map
            }
            // The type is compared as a string, so "010" or " 10" does not match.
            if (fixed[1] =="10"){
                map["isCorrect"] = "1"
                map["content"] = fixed[2]
            }else{
                map["isCorrect"] = "0"
                map["message"] = "请扫描工序码"
            }
            return map
        }
        /**
         * 备件码
         * 11
         */
        fun isSparePartsCode(code: String):HashMap<String, String> {
            val map = HashMap<String, String>()
            val fixed = code.split("-")
            // Because || short-circuits, fixed[1] is read only once at least four segments are
            // present, and both failures get the same message.
            if (fixed.size<4 || fixed[1] !="11"){
                map["isCorrect"] = "0"
                map["message"] = "请扫描备件码"
                return map
            }
            map["isCorrect"] = "1"
            // A successful result carries only the third segment; anything after it is ignored.
            map["content"] = fixed[2]
            return map
        }
    }
}
