/*
 * Retrofit description of the wallet server endpoints. Every call returns an RxJava3 Single that
 * emits the Gson-parsed body or an error. createApi builds a new Retrofit instance per wallet key.
 * Its OkHttp client comes from SigningClientProvider, so each form POST is rewritten into a signed
 * "encrypted" field before sending, while GET query parameters are sent as written.
 */
package app.wallet.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ss.readcoin.sdk.helpers.SdkHelper
import com.ss.readcoin.sdk.model.Alias
import com.ss.readcoin.sdk.model.Price
import com.ss.readcoin.sdk.model.RefWallet
import com.ss.readcoin.sdk.model.Referral
import com.ss.readcoin.sdk.model.Time
import com.ss.readcoin.sdk.model.Transaction
import com.ss.readcoin.sdk.model.Wallet
import app.wallet.network.signing.SigningClientProvider
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {

    @POST("api/wallet/alias")
    @FormUrlEncoded
    fun setAlias(
        @Field("address") address: String,
        @Field("data") data: Alias
    ): Single<Alias>

    @POST("api/wallet/referral")
    @FormUrlEncoded
    fun setReferral(
        @Field("address") address: String,
        @Field("data") data: Referral
    ): Single<Referral>

    /**
     * The Time() default is created anew on each call that omits it.
     */
    @POST("api/wallet/referral-list")
    @FormUrlEncoded
    fun getWalletReferralList(
        @Field("address") address: String,
        @Field("data") data: Time = Time()
    ): Single<List<RefWallet>>

    /**
     * With no fields, Retrofit sends an empty body, which the signing interceptor turns into "{}".
     */
    @POST("api/wallet")
    fun getWallet(): Single<Wallet>

    @POST("api/wallet/restore")
    @FormUrlEncoded
    fun restoreWallet(
        @Field("privateKeyHash") privateKeyHash: String
    ): Single<Wallet>

    @POST("api/transaction")
    @FormUrlEncoded
    fun postTransaction(
        @Field("address") address: String,
        @Field("data") data: Transaction
    ): Single<Transaction>

    /**
     * GET requests bypass signing; page defaults to 1 when omitted.
     */
    @GET("api/transaction")
    fun getTransactions(
        @Query("address") address: String,
        @Query("page") page: Int = 1
    ): Single<List<Transaction>>

    @GET("api/transaction/recently-contacts")
    fun getRecentlyContacts(
        @Query("address") address: String,
        @Query("page") page: Int = 1
    ): Single<List<RefWallet>>

    @GET("api/wallet/price")
    fun getPrice(@Query("fiat") fiat: String): Single<Price>

    companion object WalletApiFactory {

        // Each call builds a separate Retrofit instance and OkHttp client, so using a different
        // wallet key requires a new api.
        fun createApi(walletKey: String): WalletApi {
            return Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(SigningClientProvider.createClient(walletKey))
                .build()
                .create(WalletApi::class.java)
        }

        // A readcoin.api.url system property takes precedence over both built-in hosts.
        private fun getBaseUrl(): String {
            // The dev host is used whenever SdkHelper reports a debug build; the setting
            // readcoin.api.url points the SDK at another server.
            return System.getProperty("readcoin.api.url")
                ?: if (SdkHelper.isDebug) "https://dev.wallet.example" else "https://wallet.example"
        }

        private fun createGson(): Gson {
            // Dates are parsed and written with milliseconds and a numeric zone offset such as
            // +0000.
            return GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create()
        }

    }

}
