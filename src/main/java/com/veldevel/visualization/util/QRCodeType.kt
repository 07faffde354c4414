/*
 * Checks scanned QR text against the code type each caller expects and reports the result as a
 * string map. Most checks split the text on hyphens and read the second piece as a type number: 5
 * flow card, 1 material, 4 mould, 6 warehouse location, 7 arrival notice, 0 purchase, 8 rework, 9
 * dispatch, 10 procedure. Every result holds isCorrect "1" with a content entry, or "0" with a
 * message asking for the right code. isDevice looks for type=device instead. Both isDevice and
 * isWarehouse read the last stored user's token from UserDataHelper and build a request URL as
 * content.
 */
package com.veldevel.visualization.util

import com.veldevel.visualization.db.UserDataHelper
import java.util.HashMap

/**
 * 判断扫描的二维码类型
 */
class QRCodeType {
    companion object {
        /** 此扫码分组共同约定
         * isCorrect = "0"  或  ="1"
         * content  码中未解析内容
         * 1 正确
         * 0 非对应二维码
         */

        /**
         * 判断是否是流转卡
         */
        fun isFlowCard(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            // For example, "A-5-123-X" splits into four pieces, passes both checks and yields
            // content "123". "A-5-123" has only three pieces and fails.
            if (codes.size < 4) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描流转卡")
                return hashMap
            } else if (codes[1] != "5") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描流转卡")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            // Only the third piece is returned, and any pieces after it are dropped.
            hashMap.put("content", codes[2])
            return hashMap
        }

        /**
         * 判断是否是物料
         */
        fun isMaterial(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            // Same rule as isFlowCard with type 1: at least four pieces and a second piece of "1".
            if (codes.size < 4) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描物料码")
                return hashMap
            } else if (codes[1] != "1") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描物料码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes[2])
            return hashMap
        }

        /**
         * 判断是否是模具
         */
        fun isMould(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 4) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描模具码")
                return hashMap
            } else if (codes[1] != "4") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描模具码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes[2])
            return hashMap
        }

        /**
         * 判断是否是设备码
         */
        fun isDevice(code: String): HashMap<String, String> {
            // The user token is read before the code is checked, so the lookup runs even for codes
            // that are then rejected.
            val dataHelper = UserDataHelper.getInstance()
            val user = dataHelper.getLastUser()
            val token = user.token
            val hashMap = HashMap<String, String>()
            // Any text containing type=device passes, wherever it appears.
            if (!code.contains("type=device")) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描设备码")
                return hashMap
            }
            val codes = code.split("=")
            // The id is whatever follows the last equals sign: "...?type=device&id=42" splits into
            // three pieces, and the last one gives "42".
            val id = codes[codes.size - 1]
            // content is a URL carrying the id, the token and the platform name, not the raw code.
            val content =
                    "https://factory-iot.example/mes/qrcode/getInfo?type=device&id=$id&token=$token&platform=IMASTER"
            hashMap.put("isCorrect", "1")
            hashMap.put("content", content)
            return hashMap
        }

        /**
         * 判断是否是库位码
         */
        fun isWarehouse(code: String): HashMap<String, String> {
            val dataHelper = UserDataHelper.getInstance()
            val user = dataHelper.getLastUser()
            val token = user.token
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 4) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描库位码")
                return hashMap
            } else if (codes[1] != "6") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描库位码")
                return hashMap
            }
            // Unlike the other checks, the result also keeps id and the full scanned code, beside
            // the URL in content.
            val id = codes[2]
            val content =
                    "https://factory-iot.example/mes/factoryModel/getFactoryPosition?id=$id&token=$token"
            hashMap.put("isCorrect", "1")
            hashMap.put("id", id)
            hashMap.put("code", code)
            hashMap.put("content", content)
            return hashMap
        }

        /**
         * 判断是否是到货通知码
         */
        fun isArrivalNotice(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            // Only three pieces are needed. The size test runs first, so codes[1] is read only
            // when it exists. For example, "N-7-88" gives content "88".
            if (codes.size < 3 || codes[1] != "7") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描到货通知物料码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes[2])
            return hashMap
        }

        /**
         * 判断是否是采购单码
         */
        fun isPurchaseCode(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 3) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描采购单码")
                return hashMap
            } else if (codes[1] != "0") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描采购单码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            // content is the last piece, not the third: "P-0-5-99" and "P-0-99" both give "99".
            hashMap.put("content", codes.last())
            return hashMap
        }

        /**
         * 判断是否是返工单码
         */
        fun isReworkCode(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 3) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描返工单码")
                return hashMap
            } else if (codes[1] != "8") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描返工单码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes.last())
            return hashMap
        }

        /**
         * 判断是否是派工单码
         */
        fun isDispatchCode(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 3) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描派工单码")
                return hashMap
            } else if (codes[1] != "9") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描派工单码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes.last())
            return hashMap
        }

        /**
         * 判断是否是工序码
         */
        fun isProcedureCode(code: String): HashMap<String, String> {
            val hashMap = HashMap<String, String>()
            val codes = code.split("-")
            if (codes.size < 3) {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描工序码")
                return hashMap
            } else if (codes[1] != "10") {
                hashMap.put("isCorrect", "0")
                hashMap.put("message", "请扫描工序码")
                return hashMap
            }
            hashMap.put("isCorrect", "1")
            hashMap.put("content", codes[2])
            return hashMap
        }
    }
}
