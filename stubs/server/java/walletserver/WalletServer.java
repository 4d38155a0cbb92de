/*
 * Stand-in for the wallet server that app.wallet.network.WalletApi calls, which can't be reached
 * here. A JDK HttpServer on 127.0.0.1 that keeps wallets and transactions in memory and serves
 * every endpoint of WalletApi. Non-GET bodies arrive as the one form field "encrypted" that the
 * native "sdk" stand-in (stubs/sdk/sdk.c) writes: "<checksum>.<hex of the JSON form>"; a call that
 * names an address is refused unless its checksum was made with that wallet's private key.
 */
package walletserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class WalletServer implements AutoCloseable {
    /** Items in one page of GET api/transaction and api/transaction/recently-contacts. */
    public static final int PAGE_SIZE = 10;

    private static final class Wallet {
        String address, privateKey, privateKeyHash, alias = "", referrer;
        long refId, balance;
    }

    private static final class Transfer {
        String id, from, to, createdAt;
        long amount;
    }

    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final long startingBalance;
    private final Map<String, Double> prices;
    private final HttpServer http;
    private long nextRefId = 100001;

    /** Starts on a free port of 127.0.0.1; new wallets get startingBalance, prices are per fiat. */
    public WalletServer(long startingBalance, Map<String, Double> prices) throws IOException {
        this.startingBalance = startingBalance;
        this.prices = new HashMap<>(prices);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL that WalletApi takes (its setting readcoin.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            synchronized (this) {
                reply = gson.toJson(route(exchange));
            }
        } catch (Refused refused) {
            status = refused.status;
            reply = gson.toJson(Map.of("message", refused.getMessage()));
        } catch (RuntimeException malformed) {
            status = 400;
            reply = gson.toJson(Map.of("message", String.valueOf(malformed.getMessage())));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange exchange) throws IOException, Refused {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET")) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "/api/transaction": return transactions(wallet(query.get("address")), page(query));
                case "/api/transaction/recently-contacts": return contacts(wallet(query.get("address")), page(query));
                case "/api/wallet/price": return price(query.get("fiat"));
                default: throw new Refused(404, "No such endpoint");
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = unwrap(form(body).get("encrypted"));
        JsonObject data = request.has("data") ? JsonParser.parseString(request.get("data").getAsString()).getAsJsonObject() : null;
        switch (path) {
            case "/api/wallet": return json(create());
            case "/api/wallet/restore": return json(restore(request.get("privateKeyHash").getAsString()));
            case "/api/wallet/alias": return alias(wallet(request), data.get("alias").getAsString());
            case "/api/wallet/referral": return referral(wallet(request), data.get("referral").getAsLong());
            case "/api/wallet/referral-list": return referrals(wallet(request));
            case "/api/transaction": return transfer(wallet(request), data.get("to").getAsString(), data.get("send").getAsLong());
            default: throw new Refused(404, "No such endpoint");
        }
    }

    /** Reads "<checksum>.<hex JSON>"; a request naming an address must be signed with that wallet's key. */
    private JsonObject unwrap(String encrypted) throws Refused {
        if (encrypted == null || encrypted.indexOf('.') != 16) throw new Refused(400, "Unsigned request");
        String hex = encrypted.substring(17);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        String json = new String(bytes, StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        if (request.has("address")) {
            Wallet wallet = wallet(request.get("address").getAsString());
            if (!encrypted.substring(0, 16).equals(checksum(wallet.privateKey, json))) {
                throw new Refused(403, "Bad signature");
            }
        }
        return request;
    }

    /** 64-bit FNV-1a of the key's bytes, one 0 byte and the JSON's bytes, as 16 hex digits. */
    static String checksum(String key, String json) {
        long hash = 0xcbf29ce484222325L;
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] jsonBytes = json.getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[keyBytes.length + 1 + jsonBytes.length];
        System.arraycopy(keyBytes, 0, all, 0, keyBytes.length);
        System.arraycopy(jsonBytes, 0, all, keyBytes.length + 1, jsonBytes.length);
        for (byte b : all) {
            hash ^= b & 0xff;
            hash *= 0x100000001b3L;
        }
        return String.format("%016x", hash);
    }

    private Wallet create() {
        Wallet wallet = new Wallet();
        wallet.address = "0x" + hex(20);
        wallet.privateKey = hex(32);
        wallet.privateKeyHash = sha256(wallet.privateKey);
        wallet.refId = nextRefId++;
        wallet.balance = startingBalance;
        wallets.put(wallet.address, wallet);
        return wallet;
    }

    private Wallet restore(String privateKeyHash) throws Refused {
        for (Wallet wallet : wallets.values()) {
            if (wallet.privateKeyHash.equals(privateKeyHash)) return wallet;
        }
        throw new Refused(404, "No wallet has this key");
    }

    private Object alias(Wallet wallet, String alias) {
        wallet.alias = alias;
        return Map.of("address", wallet.address, "alias", alias);
    }

    private Object referral(Wallet wallet, long refId) throws Refused {
        if (wallet.referrer != null) throw new Refused(409, "Referrer already set");
        for (Wallet referrer : wallets.values()) {
            if (referrer.refId == refId && referrer != wallet) {
                wallet.referrer = referrer.address;
                return Map.of("wallet", referrer.address, "referral", refId);
            }
        }
        throw new Refused(404, "No other wallet has this ref id");
    }

    private Object referrals(Wallet wallet) {
        List<Object> referred = new ArrayList<>();
        for (Wallet other : wallets.values()) {
            if (wallet.address.equals(other.referrer)) referred.add(ref(other));
        }
        return referred;
    }

    private Object transfer(Wallet from, String to, long amount) throws Refused {
        Wallet receiver = wallet(to);
        if (amount <= 0 || amount > from.balance) throw new Refused(400, "Not enough balance");
        from.balance -= amount;
        receiver.balance += amount;
        Transfer transfer = new Transfer();
        transfer.id = hex(12);
        transfer.from = from.address;
        transfer.to = receiver.address;
        transfer.amount = amount;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        transfer.createdAt = iso.format(new Date());
        transfers.add(transfer);
        return json(transfer);
    }

    /** This wallet's transactions, newest first. */
    private List<Object> transactions(Wallet wallet, int page) {
        List<Object> mine = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer transfer = transfers.get(i);
            if (transfer.from.equals(wallet.address) || transfer.to.equals(wallet.address)) mine.add(json(transfer));
        }
        return page(mine, page);
    }

    /** The wallets this one exchanged coins with, most recent first, each once. */
    private List<Object> contacts(Wallet wallet, int page) {
        Set<String> seen = new LinkedHashSet<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            Transfer transfer = transfers.get(i);
            if (transfer.from.equals(wallet.address)) seen.add(transfer.to);
            if (transfer.to.equals(wallet.address)) seen.add(transfer.from);
        }
        List<Object> contacts = new ArrayList<>();
        for (String address : seen) contacts.add(ref(wallets.get(address)));
        return page(contacts, page);
    }

    private Object price(String fiat) throws Refused {
        Double rate = prices.get(fiat);
        if (rate == null) throw new Refused(404, "Unknown fiat");
        return Map.of("price", Map.of(fiat, rate));
    }

    private Wallet wallet(JsonObject request) throws Refused {
        return wallet(request.get("address").getAsString());
    }

    private Wallet wallet(String address) throws Refused {
        Wallet wallet = wallets.get(address);
        if (wallet == null) throw new Refused(404, "Unknown wallet");
        return wallet;
    }

    private static int page(Map<String, String> query) {
        return query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
    }

    private static List<Object> page(List<Object> items, int page) {
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private Map<String, Object> json(Wallet wallet) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_id", wallet.address);
        json.put("privateKey", wallet.privateKey);
        json.put("privateKeyHash", wallet.privateKeyHash);
        json.put("refId", wallet.refId);
        json.put("alias", wallet.alias);
        json.put("balance", wallet.balance);
        json.put("referrer", wallet.referrer);
        return json;
    }

    private Map<String, Object> json(Transfer transfer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_id", transfer.id);
        json.put("from", ref(wallets.get(transfer.from)));
        json.put("to", ref(wallets.get(transfer.to)));
        json.put("send", transfer.amount);
        json.put("type", "transfer");
        json.put("createdAt", transfer.createdAt);
        return json;
    }

    private static Map<String, Object> ref(Wallet wallet) {
        return Map.of("_id", wallet.address, "alias", wallet.alias);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private String hex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return hex(value);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
