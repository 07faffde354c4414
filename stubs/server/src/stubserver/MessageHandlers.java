package stubserver;

import java.util.Map;

/** Stand-in handlers for the message lists (messages.json): the signed-in user's messages. */
public final class MessageHandlers {
    private MessageHandlers() {
    }

    /**
     * A page of the token user's messages, by the route's list settings; messageType -1 means every
     * type. A route with "unread" also puts the user's unread count into data under that name.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> list(Call c) {
        Map<String, Object> u = c.user();
        if (u == null) return Call.fail(10, "登录超时,请重新登录");
        String userId = Call.text(u.get("userId"));
        c.params.put("userId", userId);
        if ("-1".equals(c.param("messageType"))) c.params.remove("messageType");
        Map<String, Object> reply = Actions.run(c);
        String unread = (String) c.route.get("unread");
        if (unread != null) {
            long n = c.records((String) c.route.get("records")).stream()
                    .filter(m -> userId.equals(Call.text(m.get("userId"))) && !Boolean.TRUE.equals(m.get("hasRead"))).count();
            ((Map<String, Object>) reply.get("data")).put(unread, n);
        }
        return reply;
    }
}
