/*
 * Builds OkHttp clients that rewrite every non-GET request before sending it. The form fields are
 * copied into a JSON object and passed with the wallet key to ReadCoinSdk.buildBody. The result is
 * then sent as the only form field, "encrypted".
 */
package app.wallet.network.signing

import com.google.gson.JsonObject
import com.ss.readcoin.sdk.native_.ReadCoinSdk
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object SigningClientProvider {

    fun createClient(privateKey: String): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(SigningInterceptor(privateKey))
            .build()
    }
    class SigningInterceptor(
        private val walletKey: String = ""
    ): Interceptor {

        /**
         * Fields address=a and data=b become {"address":"a","data":"b"}; a repeated name keeps its
         * last value because addProperty replaces it.
         */
        private fun bodyToJson(body: FormBody): String {
            val jsonObject = JsonObject()

            repeat(body.size) { position ->
                jsonObject.addProperty(body.name(position), body.value(position))
            }

            return jsonObject.toString()
        }

        // Non-GET requests are resent as a form with a single "encrypted" field holding the signed JSON payload
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Compared ignoring case, so GET requests pass through untouched.
            if (request.method.equals("get", true)) {
                return chain.proceed(request)
            }
            val body = request.newBuilder()
            // A missing or empty body becomes "{}"; a non-empty body that is not a form makes the
            // cast throw ClassCastException.
            val requestBody = request.body?.let { requestBody ->
                if (requestBody.contentLength() > 0) {
                    bodyToJson(requestBody as FormBody)
                } else {
                    "{}"
                }
            } ?: "{}"
            val encryptedBody =
                ReadCoinSdk.buildBody(requestBody, walletKey)
            // post() also sets the method to POST, replacing whatever the original request used.
            body.post(
                FormBody.Builder().add("encrypted", encryptedBody).build()
            )
            return chain.proceed(body.build())
        }

    }

}
