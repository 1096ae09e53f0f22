/*
 * Sells the 50kana_lesson unlock through one of two payment routes, chosen in onCreate by
 * KanaOriginUtils.mjdpayEnabled. When that flag is set, the purchase, redeem and restore buttons
 * first require a verified phone number. They then open a web checkout in KOWebviewActivity or
 * POST a coupon to mjdPayHOST. Otherwise the redeem button is removed, and Google Play Billing is
 * connected, priced and launched, with results arriving in onPurchasesUpdated. That handler writes
 * isPaidUserFor50KanaLession, acknowledges new purchases and reports a PurchaseStatus to
 * purchaseListener. The host should call setActivity before the dialog is used, because several
 * click handlers do nothing without an Activity and the Play flow launches from it.
 */
package com.zalratec.kanaoriginlite.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryProductDetails
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.zalratec.kanaoriginlite.KanaOriginUtils
import com.zalratec.kanaoriginlite.MJDCouponVerifyResponse
import com.zalratec.kanaoriginlite.R
import com.zalratec.kanaoriginlite.WebViewMode
import com.zalratec.kanaoriginlite.custom_view.KOWebviewActivity
import com.zalratec.kanaoriginlite.databinding.PurchaseDialogBinding
import com.zalratec.kanaoriginlite.getBase64
import com.zalratec.kanaoriginlite.getLastPart
import com.zalratec.kanaoriginlite.localizedString
import com.zalratec.kanaoriginlite.lesson.PurchaseIntroItem
import com.zalratec.kanaoriginlite.lesson.PurchaseIntroItemsRecyclerViewAdapter
import com.zalratec.kanaoriginlite.mjdPayHOST
import com.zalratec.kanaoriginlite.purchase.redeem_code.RedeemCodeDialog
import com.zalratec.kanaoriginlite.purchase.verify_phone.VerifyPhoneDialog
import com.zalratec.kanaoriginlite.wxAppID

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the PurchasesUpdatedListener of billingClient in checkPurchaseSKU, so Play
 * purchase outcomes come back to onPurchasesUpdated rather than to the caller of processPurchases.
 */
class PurchaseDialog(context: Context, themeResId: Int): Dialog(context, themeResId), PurchasesUpdatedListener {

	/**
	 * Holds the last non-redeem reply from the redeem dialog. When set, showMJDPayWebview appends
	 * its code to the checkout URL as couponCode.
	 */
	var couponVerifyResponse: MJDCouponVerifyResponse? = null

	var activity: Activity? = null
		/**
		 * The JVM setter is renamed because the explicit setActivity below would otherwise have
		 * the same JVM signature, since nullability is not part of it.
		 */
		@JvmName("assignActivity") set

	fun setActivity(activity: Activity) {
		this.activity = activity
	}

	private lateinit var binding: PurchaseDialogBinding

	private lateinit var billingClient: BillingClient

	/**
	 * Background scope used only to run processPurchases; the product query inside it switches to
	 * the IO dispatcher.
	 */
	private val scope = CoroutineScope(Job() + Dispatchers.Default)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = PurchaseDialogBinding.inflate(layoutInflater)
		setContentView(binding.root)
		setCanceledOnTouchOutside(true)

		var purchaseIntroItems = listOf(
			PurchaseIntroItem(
				context.localizedString(R.string.purchase_kana),
				context.localizedString(R.string.purchase_kana_desc),
				"sushi"
			),
			PurchaseIntroItem(
				context.localizedString(R.string.purchase_words),
				context.localizedString(R.string.purchase_kana_desc),
				"books"
			),
			PurchaseIntroItem(
				context.localizedString(R.string.purchase_models),
				context.localizedString(R.string.purchase_models_desc),
				"bear_2"
			)
		)

		linearLayoutManager = LinearLayoutManager(context)

		binding.itemView.layoutManager = linearLayoutManager

		adapter =  PurchaseIntroItemsRecyclerViewAdapter(
			purchaseIntroItems
		)
		binding.itemView.adapter = adapter

		// The ¥12 label matches the default of price; a coupon reply later rewrites it through the
		// price setter.
		if (KanaOriginUtils(context).mjdpayEnabled) {
			var priceTag = 12
			binding.purchaseButton.text = context.localizedString(R.string.purchase) + " ¥$priceTag"
			binding.purchaseButton.setOnClickListener {

				if (activity != null) {
					println("Show easepaypurchase dialog")

					// Without a stored phone number, the verify dialog is shown and this dialog is
					// dismissed. The finish listener then opens the checkout once verification
					// completes.
					if (KanaOriginUtils(context).userPhoneNumber != null) {
						showMJDPayWebview()
					} else {
						activity?.runOnUiThread {
							showVerifyPhoneDialog().setVerifyFinishListener {
								showMJDPayWebview()
							}
							this.dismiss()
						}
					}
				}
			}
			binding.redeemButton.setOnClickListener {
				if (activity != null) {
					println("Show redeem dialog")
					if (KanaOriginUtils(context).userPhoneNumber != null) {
						// Unlike the purchase path, the redeem dialog is shown before this one is
						// dismissed. A discount coupon reply calls show() on this dialog again.
						showRedeemDialog()
						this.dismiss()
					}
					else {
						activity?.runOnUiThread {
							showVerifyPhoneDialog().setVerifyFinishListener {
								showRedeemDialog()
							}
							this.dismiss()
						}
					}
				}
			}
		}
		else {
			// Remove redeem selection
			val buttonNode = binding.redeemButton.parent as LinearLayout
			buttonNode.removeView(binding.redeemButton)
			findViewById<Button>(R.id.purchaseButton)!!.setOnClickListener {
				scope.launch {
					processPurchases()
				}
			}

			// billingClient is assigned only here, so processPurchases and playStoreRestore depend
			// on this branch having run.
			checkPurchaseSKU()
		}

		// A stored phone number always leads to the server membership check in restorePurchase,
		// whichever payment route is enabled. Without one, the route decides between phone
		// verification and a Play history restore.
		binding.restoreButton.setOnClickListener {
			if (KanaOriginUtils(context).userPhoneNumber != null) {
				restorePurchase()
			}
			else {
				if (KanaOriginUtils(context).mjdpayEnabled) {
					activity?.runOnUiThread {
						showVerifyPhoneDialog().setVerifyFinishListener {
							// After verification, a user already flagged as paid is reported as
							// SUCCESS without asking the server.
							if (!KanaOriginUtils(context).isPaidUserFor50KanaLession) {
								restorePurchase()
							}
							else {
								this.purchaseListener?.invoke(PurchaseStatus.SUCCESS)
							}
						}
						this.dismiss()
					}
				}
				else {
					playStoreRestore()
				}
			}
		}
	}

	/**
	 * Queries Play for 50kana_lesson on the IO dispatcher, then launches the billing flow for the
	 * first product returned. Failures only show a toast. Success and cancellation arrive later in
	 * onPurchasesUpdated, not as a return value.
	 */
	suspend fun processPurchases() {

		val productDetailsParamsList = listOf(
			QueryProductDetailsParams.Product.newBuilder()
				.setProductId("50kana_lesson")
				.setProductType(BillingClient.ProductType.INAPP)
				.build(),
		)
		val params = QueryProductDetailsParams.newBuilder()
		params.setProductList(productDetailsParamsList)

		// leverage queryProductDetails Kotlin extension function
		val productDetailsResult = withContext(Dispatchers.IO) {
			billingClient.queryProductDetails(params.build())
		}

		// Process the result.
		if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
			val productDetailsList = productDetailsResult.productDetailsList
			if (productDetailsList != null && productDetailsList.isNotEmpty()) {
				val productDetailsParamsList = listOf(
					BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetailsList[0])
						.build()
				)
				// launchBillingFlow only starts the Play UI. The purchase result is delivered to
				// onPurchasesUpdated.
				val billingFlowParams = BillingFlowParams.newBuilder()
					.setProductDetailsParamsList(productDetailsParamsList)
					.build()
				// Launch the billing flow
				val billingResult = billingClient.launchBillingFlow(this.activity!!, billingFlowParams)
			} else {
				activity?.runOnUiThread{
					Toast.makeText(context, context.localizedString(R.string.purchase_error), Toast.LENGTH_LONG).show()
				}
			}
		}
		else {
			activity?.runOnUiThread{
				// The Play debug message is appended so the toast shows why the query failed.
				val message = context.localizedString(R.string.purchase_error) + " " + productDetailsResult.billingResult.debugMessage
				Toast.makeText(context, message, Toast.LENGTH_LONG).show()
			}
		}
	}

	/**
	 * Shows the redeem dialog and returns it. Its reply picks one of two cases: type "redeem"
	 * unlocks the lesson through the server, while any other type is treated as a discount coupon
	 * for the web checkout.
	 */
	fun showRedeemDialog(): RedeemCodeDialog {
		var redeemDialog = RedeemCodeDialog(context, com.zalratec.kanaoriginlite.R.style.CardDialog)
		redeemDialog.show()
		redeemDialog.setVerifyFinishListener { response ->
			couponVerifyResponse = response
			if (response.type == "redeem") {
				// The non-null assertion requires a stored user token, which the phone-verified
				// callers are expected to have.
				var userToken = KanaOriginUtils(context).userToken!!
				var url = mjdPayHOST + "/trades/redeem"

				// Sends the product name, app id and coupon code as POST parameters, with the user
				// token in the Authorization header. Any Fuel failure shows the redeem_failed
				// toast.
				url.httpPost(listOf("skuProductName" to "kana50", "appID" to wxAppID, "couponCode" to response.code)).header("Authorization", userToken).response { request, response, result ->
					when (result) {
						is Result.Failure -> {
							val ex = result.getException()
							println(ex)
							activity?.runOnUiThread{
								Toast.makeText(context, context.localizedString(R.string.redeem_failed), Toast.LENGTH_SHORT).show()
							}
						}
						is Result.Success -> {
							// The paid flag is written before any UI work, so it is set even if
							// activity is null.
							KanaOriginUtils(context).isPaidUserFor50KanaLession = true
							activity?.runOnUiThread{
								Toast.makeText(context, context.localizedString(R.string.redeem_success), Toast.LENGTH_SHORT).show()
							}
							// One second after success, the redeem dialog closes and
							// redeemListener runs on the UI thread.
							Timer().schedule(object : TimerTask() {
								override fun run() {
									activity?.runOnUiThread{
										redeemDialog.dismiss()
										redeemListener?.invoke()
									}
								}
							}, 1000)
						}
					}
				}
			}
			else {
				// response.price is read as hundredths, for example "880" becomes 8.8 and the
				// button shows "¥8.8". This dialog is then reopened, and couponVerifyResponse
				// remains set for the checkout URL.
				this.price = response.price!!.toFloat() / 100
				redeemDialog.dismiss()
				this.show()
			}
		}
		return redeemDialog
	}

	/**
	 * The dialog is shown before it is returned, so callers attach their finish listener to an
	 * already visible dialog.
	 */
	private fun showVerifyPhoneDialog(): VerifyPhoneDialog {
		var verifyDialog = VerifyPhoneDialog(context, com.zalratec.kanaoriginlite.R.style.CardDialog)
		verifyDialog.show()
		return verifyDialog
	}

	var redeemListener: (() -> Unit)? = null
		/**
		 * Renamed for the same JVM signature clash as activity, with the explicit setters below.
		 */
		@JvmName("assignRedeemListener") set
	var purchaseListener: ((purchaseStatus: PurchaseStatus) -> Unit)? = null
		@JvmName("assignPurchaseListener") set

	fun setRedeemListener(listener: () -> Unit) {
		redeemListener = listener
	}

	fun setPurchaseListener(listener: (purchaseStatus: PurchaseStatus) -> Unit) {
		purchaseListener = listener
	}

	/**
	 * The setter writes to binding, so price must only be assigned after onCreate has inflated the
	 * layout.
	 */
	var price: Float = 12.0f
		set(value: Float) {
			field = value
			binding.purchaseButton.text = context.localizedString(R.string.purchase) + " ¥$value"
		}

	/**
	 * Checks for a phone number again and does nothing without one. The user token passes through
	 * getLastPart and getBase64 before being placed in the URL. No PurchaseStatus is reported
	 * here; the outcome is left to the web page.
	 */
	fun showMJDPayWebview() {
		if (KanaOriginUtils(context).userPhoneNumber != null) {
			var webviewIntent = Intent(context, KOWebviewActivity::class.java)
			webviewIntent.putExtra("webviewMode", WebViewMode.URL.ordinal)

			var url = "$mjdPayHOST/trades/web?skuProductName=kana50&userToken=${getBase64(getLastPart(KanaOriginUtils(context).userToken!!))}&appID=$wxAppID"

			this.couponVerifyResponse?.let {
				url += "&couponCode=${it.code}"
			}
			webviewIntent.putExtra("url", url)
			activity?.startActivity(webviewIntent)

			this.dismiss()
		}
	}

	/**
	 * Only shows a toast from the membership result. It neither writes the paid flag nor calls
	 * purchaseListener.
	 */
	fun restorePurchase() {
		KanaOriginUtils(context).checkMembership { membership ->
			if (membership) {
				Toast.makeText(context, context.localizedString(R.string.restore_success), Toast.LENGTH_LONG).show()
			}
			else {
				Toast.makeText(context, context.localizedString(R.string.restore_help), Toast.LENGTH_LONG).show()
			}
		}
	}

	private lateinit var linearLayoutManager: LinearLayoutManager
	private lateinit var adapter: PurchaseIntroItemsRecyclerViewAdapter

	/**
	 * Reports RESTORING first, then scans Play purchase history. Each record containing
	 * 50kana_lesson sets the paid flag, acknowledges its token and reports SUCCESS, so two
	 * matching records give two SUCCESS calls. An OK result with no match reports nothing further.
	 */
	private fun playStoreRestore() {
		this.purchaseListener?.invoke(PurchaseStatus.RESTORING)
		var queryPurchaseHistoryParams =
			QueryPurchaseHistoryParams.newBuilder()
				.setProductType(BillingClient.ProductType.INAPP)

		billingClient.queryPurchaseHistoryAsync(
			queryPurchaseHistoryParams.build()
		) { billingResult, purchaseHistoryRecordList ->
			if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
				for (purchase in purchaseHistoryRecordList) {
					if (purchase.products.contains("50kana_lesson")) {
						KanaOriginUtils(context).isPaidUserFor50KanaLession = true
						val purchaseToken = purchase.purchaseToken
						acknowledgePurchase(purchaseToken)

						activity?.runOnUiThread {
							this.purchaseListener?.invoke(PurchaseStatus.SUCCESS)
						}
					}
				}
			}
			else {
				KanaOriginUtils(context).isPaidUserFor50KanaLession = false
				activity?.runOnUiThread {
					this.purchaseListener?.invoke(PurchaseStatus.ERROR)
				}
			}
		}
	}

	/**
	 * Acknowledgement results are only logged; failures do not change the paid flag or notify
	 * purchaseListener.
	 */
	private fun acknowledgePurchase(purchaseToken: String) {
		val params = AcknowledgePurchaseParams.newBuilder()
			.setPurchaseToken(purchaseToken)
			.build()

		System.out.print("begin acknowledged \n")

		billingClient.acknowledgePurchase(params) {

			if (it.responseCode == BillingClient.BillingResponseCode.OK) {
				System.out.print("acknowledged \n")
			}
			else {
				System.out.print("acknowledged ${it.responseCode} \n")
			}
		}
	}

	/**
	 * Handles Play purchase results. With OK, only purchases in state PURCHASED unlock and report
	 * SUCCESS, so a pending purchase produces no status. ITEM_ALREADY_OWNED counts as paid, and
	 * every other code clears the flag and reports ERROR.
	 */
	override fun onPurchasesUpdated(
		billingResult: BillingResult,
		purchases: List<Purchase>?
	) {
		// Checking membership in a one-element list is the same as comparing responseCode with OK.
		if (listOf(BillingClient.BillingResponseCode.OK).contains(billingResult.responseCode) && purchases != null) {

			for (purchase in purchases) {

				if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
					KanaOriginUtils(context).isPaidUserFor50KanaLession = true
					// Only purchases not yet acknowledged are acknowledged, so repeated updates
					// for the same purchase do not send it again.
					if (!purchase.isAcknowledged) {
						val purchaseToken = purchase.purchaseToken
						acknowledgePurchase(purchaseToken)
					}

					println("isPaidUserFor50KanaLession ${KanaOriginUtils(context).isPaidUserFor50KanaLession}")
					this.purchaseListener?.invoke(PurchaseStatus.SUCCESS)
				}
			}
		}
		else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
			KanaOriginUtils(context).isPaidUserFor50KanaLession = true
			this.purchaseListener?.invoke(PurchaseStatus.SUCCESS)
		}
		else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
			// Handle an error caused by a user cancelling the purchase flow.
			KanaOriginUtils(context).isPaidUserFor50KanaLession = false
			this.purchaseListener?.invoke(PurchaseStatus.ERROR)
		}
		else {
			// Handle any other error codes.
			KanaOriginUtils(context).isPaidUserFor50KanaLession = false
			this.purchaseListener?.invoke(PurchaseStatus.ERROR)
		}
	}

	/**
	 * Builds billingClient with this dialog as its purchase listener and pending purchases
	 * enabled, then connects. Once setup returns OK, it replaces the fixed label with Play's
	 * formatted price for 50kana_lesson. A disconnect is only logged and does not reconnect.
	 */
	private fun checkPurchaseSKU() {
		// Connect to the billing client and show the product price on the purchase button
		billingClient = BillingClient.newBuilder(context)
			.setListener(this)
			.enablePendingPurchases()
			.build()

		billingClient.startConnection(object : BillingClientStateListener {
			override fun onBillingServiceDisconnected() {
				println("Connection ended")
			}

			override fun onBillingSetupFinished(billingResult: BillingResult) {
				if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
					println("Connection setup")
					var skuList = ArrayList<String>()
					skuList.add("50kana_lesson")
					val queryProductDetailsParams =
						QueryProductDetailsParams.newBuilder()
							.setProductList(
								listOf(
									QueryProductDetailsParams.Product.newBuilder()
										.setProductId("50kana_lesson")
										.setProductType(BillingClient.ProductType.INAPP)
										.build()))
							.build()

					billingClient.queryProductDetailsAsync(
						queryProductDetailsParams
					) {billingResult, skuDetailsList ->
						if (skuDetailsList.isNotEmpty()) {
							for (skuDetail in skuDetailsList) {
								val sku = skuDetail.productId
								val price = skuDetail.oneTimePurchaseOfferDetails?.formattedPrice
								if (sku == "50kana_lesson") {
									println("price $price")
									findViewById<Button>(R.id.purchaseButton)!!.text = context.localizedString(
										R.string.purchase) + " " + price
								}
							}
						} else {

							activity?.runOnUiThread {
								Toast.makeText(
									context, "Query INAPP error ${billingResult.debugMessage}", Toast.LENGTH_SHORT).show()
							}
						}
					}

				}
			}
		})
	}

}
