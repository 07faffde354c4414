package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in handlers for the backend's sign-in and own-account calls, over the "users" records of
 * start.json: a login hands out a fresh token and refresh token, and later calls find their user by it.
 */
public final class AuthHandlers {
    private AuthHandlers() {
    }

    /** auth/app/login: username + password1 (or password) against the users. */
    public static Map<String, Object> login(Call c) {
        String account = c.param("username");
        String pw = c.param("password1") != null ? c.param("password1") : c.param("password");
        for (Map<String, Object> u : c.records("users")) {
            if (account != null && account.equals(u.get("username")) && pw != null && pw.equals(u.get("password"))) {
                return session(u, true);
            }
        }
        return Call.fail(1, "账号或密码错误");
    }

    /** auth/app/token-login: succeeds for a token a user holds. */
    public static Map<String, Object> tokenLogin(Call c) {
        Map<String, Object> u = c.user();
        return u == null ? Call.fail(1, "登录已失效，请重新登录") : session(u, false);
    }

    /** auth/app/refresh-token: the refresh token comes as ?token=; a user holding it gets new tokens. */
    public static Map<String, Object> refreshToken(Call c) {
        for (Map<String, Object> u : c.records("users")) {
            if (c.param("token") != null && c.param("token").equals(u.get("refreshToken"))) return session(u, true);
        }
        return Call.fail(1, "登录已失效，请重新登录");
    }

    /** auth/app/logout: drops the user's token. */
    public static Map<String, Object> logout(Call c) {
        Map<String, Object> u = c.user();
        if (u == null) return Call.fail(1, "登出失败");
        u.remove("token");
        u.remove("refreshToken");
        return Call.ok(null);
    }

    /** user/app/self/query-detail: the token's user, without the password. */
    public static Map<String, Object> selfDetail(Call c) {
        Map<String, Object> u = c.user();
        return u == null ? Call.fail(10, "登录超时,请重新登录") : Call.ok(view(u));
    }

    /** user/app/self/update-password: oldPassword must match. */
    public static Map<String, Object> changePassword(Call c) {
        Map<String, Object> u = c.user();
        if (u == null) return Call.fail(10, "登录超时,请重新登录");
        if (!String.valueOf(u.get("password")).equals(c.param("oldPassword"))) return Call.fail(1, "原密码错误");
        u.put("password", c.param("newPassword"));
        return Call.ok(null);
    }

    /**
     * The user's fields both at the top level (the app's LoginPresenter and token listeners read the
     * whole reply as LoginOrTokenLoginBean) and under data.
     */
    static Map<String, Object> session(Map<String, Object> u, boolean fresh) {
        if (fresh) {
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            u.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        }
        Map<String, Object> v = view(u);
        Map<String, Object> r = new LinkedHashMap<>(v);
        r.putAll(Call.ok(v, "登录成功"));
        return r;
    }

    private static Map<String, Object> view(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.remove("password");
        return v;
    }
}
