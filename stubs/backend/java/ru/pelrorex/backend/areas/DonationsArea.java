/*
 * Backend stand-in (stubs/backend): the donations area. A reader pays the author of a blog post
 * for a comment: InitDonation opens an order ("donationOrders": {orderId, userId, recipientId,
 * commentId, amount, status, created}) whose URL is the stand-in's payment page; paying there (no
 * money moves) confirms the order, publishes its comment and sends the web view to the payment-result page the app
 * watches for. The author sees the donations received, attaches a card on the stand-in's card
 * page ("donationCards") and pays the confirmed donations out (they become COMPLETED).
 *
 * Who accepts donations and the bank fee come from data/donations.json ({userId, donationsEnabled}
 * and one {key: "bankFeePercent", value}). A post accepts donations when its author does.
 */
package ru.pelrorex.backend.areas;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import ru.pelrorex.backend.Area;
import ru.pelrorex.backend.Backend;
import ru.pelrorex.backend.Call;
import ru.pelrorex.backend.Gql;
import ru.pelrorex.backend.Json;
import ru.pelrorex.backend.Reply;
import ru.pelrorex.backend.Routes;

public final class DonationsArea implements Area {

    /** Order statuses of a paid donation. */
    static final Set<String> PAID = Set.of("CONFIRMED", "COMPLETED");
    /** The page the app's payment web view closes on (DonationPaymentWebViewFragment.PATH_FINISH). */
    static final String PAYMENT_RESULT_PATH = "/static-resources/donations/payment-result.html";
    /** How long a confirmed donation waits to be paid out (days). */
    static final int PAYOUT_DAYS = 30;

    private Backend b;

    @Override
    public void register(Backend backend, Routes r) {
        this.b = backend;
        r.query("getDonationsAvailability", this::availability);
        r.query("checkCanDonate", op -> {
            JsonObject post = b.store.first("feed", f -> "blog_post".equals(Json.str(f, "type"))
                    && String.valueOf(Json.lng(f, "id")).equals(Json.str(op.args("byID"), "ID")));
            return Json.of("postQueries", Json.of("byID", post == null ? null
                    : Json.of("donationsEnabled", acceptsDonations(Json.lng(post, "userId")))));
        });
        r.query("GetUserCustomerKey", op -> donationQueries("userCustomerKey",
                Json.of("customerKey", "customer-" + Json.lng(me(op), "id"))));
        r.query("InitDonation", this::init);
        r.query("CheckDonationStatus", op -> {
            String orderId = Json.str(op.args("checkDonationStatus"), "orderID");
            JsonObject order = b.store.first("donationOrders", o -> Json.str(o, "orderId").equals(orderId)
                    && Json.lng(o, "userId") == Json.lng(me(op), "id"));
            return donationQueries("checkDonationStatus", order == null ? null : Json.of("status", Json.str(order, "status")));
        });
        r.query("UserDonationsInfo", op -> info(op, true));
        r.query("UserDonations", op -> info(op, false));
        r.query("UserDonationsShortInfo", op -> info(op, false));
        r.query("AddCard", op -> donationMutations("addCard",
                Json.of("url", b.url() + "/payments/card/add?user=" + Json.lng(me(op), "id"))));
        r.query("RemoveCard", op -> {
            long id = Json.lng(me(op), "id");
            return donationMutations("removeCard", Json.of("success", b.store.remove("donationCards", c -> Json.lng(c, "userId") == id) > 0));
        });
        r.query("Payout", this::payout);

        r.get("/payments/donation/{orderId}", c -> paymentPage(order(c)));
        r.post("/payments/donation/{orderId}/pay", this::pay);
        r.get(PAYMENT_RESULT_PATH, c -> Reply.html("Оплата", "<h1>Оплата</h1><p>Спасибо! Пожертвование оплачено.</p>"));
        r.get("/payments/card/add", c -> Reply.html("Привязка карты", "<h1>Привязка карты</h1>"
                + "<form method=\"post\" action=\"/payments/card/add?user=" + c.lng("user", 0) + "\">"
                + "<input name=\"pan\" placeholder=\"Номер карты\"/><input name=\"exp\" placeholder=\"ММ/ГГ\"/>"
                + "<button type=\"submit\">Привязать</button></form>"));
        r.post("/payments/card/add", this::addCard);
        r.get("/payments/card/added", c -> Reply.html("Привязка карты", "<h1>Карта привязана</h1>"));
    }

    private JsonObject me(Gql.Op op) {
        JsonObject me = op.call.user();
        if (me == null) throw new Gql.Error("Войдите, чтобы пользоваться пожертвованиями");
        return me;
    }

    private static JsonObject donationQueries(String field, Object value) {
        return Json.of("donationQueries", Json.of(field, Json.tree(value)));
    }

    private static JsonObject donationMutations(String field, Object value) {
        return Json.of("donationMutations", Json.of(field, Json.tree(value)));
    }

    boolean acceptsDonations(long userId) {
        JsonObject s = b.store.first("donations", d -> d.has("userId") && Json.lng(d, "userId") == userId);
        return s != null && Json.bool(s, "donationsEnabled");
    }

    private double bankFeePercent() {
        JsonObject s = b.store.first("donations", d -> "bankFeePercent".equals(Json.str(d, "key")));
        return s == null ? 0 : Json.dbl(s, "value");
    }

    private JsonObject availability(Gql.Op op) {
        JsonObject me = op.call.user();
        JsonObject current = me == null ? null : Json.of(
                "settings", Json.of("donationsEnabled", acceptsDonations(Json.lng(me, "id"))),
                "user", Json.of("rate", Json.of("points", Json.num(me, "rating"))));
        return Json.of("userQueries", Json.of("current", current));
    }

    private JsonObject init(Gql.Op op) {
        JsonObject me = me(op);
        JsonObject args = op.args("init");
        double amount = Json.dbl(args, "amount");
        if (amount <= 0) throw new Gql.Error("Сумма пожертвования должна быть больше нуля");
        JsonObject comment = b.store.get("comments", Long.parseLong(Json.str(args, "commentID")));
        if (comment == null || Json.lng(comment, "userId") != Json.lng(me, "id")) throw new Gql.Error("Нет такого комментария");
        JsonObject post = b.store.get("feed", Json.lng(comment, "objectId"));
        if (post == null || !"blog_post".equals(Json.str(post, "type")) || !acceptsDonations(Json.lng(post, "userId"))) {
            throw new Gql.Error("Автор не принимает пожертвования");
        }
        String orderId = UUID.randomUUID().toString();
        b.store.insert("donationOrders", Json.of("orderId", orderId, "userId", Json.lng(me, "id"),
                "recipientId", Json.lng(post, "userId"), "commentId", Json.lng(comment, "id"), "amount", amount,
                "status", "NEW", "created", System.currentTimeMillis() / 1000));
        JsonObject donation = Json.obj(comment, "donation");
        if (donation != null) donation.addProperty("amount", amount);
        return donationMutations("init", Json.of("orderID", orderId, "url", b.url() + "/payments/donation/" + orderId));
    }

    private JsonObject order(Call c) {
        String orderId = c.param("orderId");
        JsonObject order = b.store.first("donationOrders", o -> Json.str(o, "orderId").equals(orderId));
        if (order == null) throw new Reply.Failure(Reply.error(404, "Нет заказа " + orderId));
        return order;
    }

    private Reply paymentPage(JsonObject order) {
        JsonObject recipient = b.store.get("users", Json.lng(order, "recipientId"));
        return Reply.html("Оплата", "<h1>Оплата</h1><p>Пожертвование " + Json.dbl(order, "amount") + " ₽ автору "
                + Json.str(recipient, "nick") + ".</p><form method=\"post\" action=\"/payments/donation/"
                + Json.str(order, "orderId") + "/pay\"><button type=\"submit\">Оплатить</button></form>");
    }

    private Reply pay(Call c) {
        JsonObject order = order(c);
        if ("NEW".equals(Json.str(order, "status"))) {
            order.addProperty("status", "CONFIRMED");
            order.addProperty("paid", System.currentTimeMillis() / 1000);
            JsonObject comment = b.store.get("comments", Json.lng(order, "commentId"));
            JsonObject donation = comment == null ? null : Json.obj(comment, "donation");
            if (donation != null) donation.addProperty("status", "CONFIRMED");
            // the paid comment is published (the app reads it back, not deleted, once the order is confirmed)
            if (comment != null) comment.addProperty("deleted", false);
        }
        return Reply.html("Оплата", "").status(302)
                .header("Location", b.url() + PAYMENT_RESULT_PATH + "?orderId=" + Json.str(order, "orderId"));
    }

    private Reply addCard(Call c) {
        long userId = c.lng("user", 0);
        if (b.store.get("users", userId) == null) throw new Reply.Failure(Reply.error(404, "Нет пользователя " + userId));
        String pan = String.valueOf(c.param("pan")).replaceAll("\\D", "");
        if (pan.length() < 12) return Reply.html("Привязка карты", "<h1>Неверный номер карты</h1>");
        String type = switch (pan.charAt(0)) {
            case '2' -> "MIR";
            case '4' -> "VISA";
            case '5' -> "MASTER";
            default -> "UNDEFINED";
        };
        b.store.remove("donationCards", card -> Json.lng(card, "userId") == userId);
        b.store.insert("donationCards", Json.of("userId", userId, "pan", pan.substring(0, 4) + " **** **** " + pan.substring(pan.length() - 4),
                "type", type, "expDate", String.valueOf(c.param("exp"))));
        return Reply.html("Привязка карты", "").status(302).header("Location", b.url() + "/payments/card/added");
    }

    /** The donations the user received (paid ones), newest first. */
    private List<JsonObject> received(long userId) {
        List<JsonObject> list = b.store.where("donationOrders",
                o -> Json.lng(o, "recipientId") == userId && PAID.contains(Json.str(o, "status")));
        list.sort(ru.pelrorex.backend.Store.by("created").reversed());
        return list;
    }

    private JsonObject info(Gql.Op op, boolean withCard) {
        long userId = Json.lng(me(op), "id");
        List<JsonObject> all = received(userId);
        JsonObject args = op.args("userDonations");
        int offset = args.has("offset") && !args.get("offset").isJsonNull() ? Json.num(args, "offset") : 0;
        int limit = args.has("limit") && !args.get("limit").isJsonNull() ? Json.num(args, "limit") : all.size();
        double toPayout = 0;
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject o : all) {
            if ("CONFIRMED".equals(Json.str(o, "status"))) toPayout += Json.dbl(o, "amount");
        }
        double fee = Math.round(toPayout * bankFeePercent()) / 100.0;
        List<JsonObject> donations = new ArrayList<>();
        for (JsonObject o : all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit))) {
            JsonObject payer = b.store.get("users", Json.lng(o, "userId"));
            long paid = Json.lng(o, "paid");
            int daysLeft = (int) Math.max(0, PAYOUT_DAYS - (now - paid) / 86400);
            donations.add(Json.of("id", Json.str(o, "orderId"),
                    "user", Json.of("id", String.valueOf(Json.lng(o, "userId")), "nick", Json.str(payer, "nick")),
                    "date", Instant.ofEpochSecond(paid).toString(), "amount", Json.dbl(o, "amount"),
                    "status", Json.str(o, "status"), "daysLeft", daysLeft));
        }
        // totalAmount: the balance, what waits to be paid out (the app shows it as the balance and the payout's sum);
        // canPayout: money waits to be paid out; the app asks for an attached card itself
        JsonObject userDonations = Json.of("__typename", "donationList", "totalOrders", all.size(), "totalAmount", toPayout,
                "amount", toPayout - fee, "bankFeeAmount", fee,
                "canPayout", toPayout > 0, "donations", Json.array(donations));
        JsonObject queries = Json.of("userDonations", userDonations);
        if (withCard) {
            JsonObject card = card(userId);
            queries.add("userCard", card == null ? null
                    : Json.of("pan", Json.str(card, "pan"), "type", Json.str(card, "type"), "expDate", Json.str(card, "expDate")));
        }
        return Json.of("donationQueries", queries);
    }

    private JsonObject card(long userId) {
        return b.store.first("donationCards", c -> Json.lng(c, "userId") == userId);
    }

    private JsonObject payout(Gql.Op op) {
        long userId = Json.lng(me(op), "id");
        if (card(userId) == null) throw new Gql.Error("Привяжите карту для вывода средств");
        double total = 0;
        for (JsonObject o : received(userId)) {
            if (!"CONFIRMED".equals(Json.str(o, "status"))) continue;
            total += Json.dbl(o, "amount");
            o.addProperty("status", "COMPLETED");
        }
        if (total == 0) throw new Gql.Error("Нет средств для вывода");
        double fee = Math.round(total * bankFeePercent()) / 100.0;
        b.store.insert("payouts", Json.of("userId", userId, "amount", total - fee, "fee", fee, "added", System.currentTimeMillis() / 1000));
        return donationMutations("payout", Json.of("totalAmount", total - fee));
    }
}
