package app.wallet.models

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a CurrentWalletModel2, lets the caller configure it inside the lambda, then adds it; the
 * model is added only after the initializer returns, so every attribute set there is in place
 * before the collector sees it.
 */
fun ModelCollector.currentWallet(modelInitializer: app.wallet.models.CurrentWalletModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.CurrentWalletModel2()
    modelInitializer.invoke(model)
    add(model)
}
/**
 * Same pattern as currentWallet: a fresh DividerModel2 per call, configured by the lambda and then
 * added to this collector.
 */
fun ModelCollector.divider(modelInitializer: app.wallet.models.DividerModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.DividerModel2()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.header(modelInitializer: app.wallet.models.HeaderModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.HeaderModelGenerated()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.headerCenter(modelInitializer: app.wallet.models.HeaderCenterModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.HeaderCenterModel2()
    modelInitializer.invoke(model)
    add(model)
}
/**
 * Creates a LoadingModel2 for each call; the caller still configures it, such as giving it an id,
 * before it is added.
 */
fun ModelCollector.loading(modelInitializer: app.wallet.models.LoadingModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.LoadingModel2()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.noItem(modelInitializer: app.wallet.models.NoItemModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.NoItemModel()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.referrer(modelInitializer: app.wallet.models.ReferrerModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.ReferrerModel()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.simpleActionItem(modelInitializer: app.wallet.models.SimpleActionItemModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.SimpleActionItemModel()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.space(modelInitializer: app.wallet.models.SpaceModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.GeneratedSpaceModel()
    modelInitializer.invoke(model)
    add(model)
}
/**
 * One TransactionModel2 is added per call, so call it once per row in the order the rows should
 * appear.
 */
fun ModelCollector.transaction(modelInitializer: app.wallet.models.TransactionModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.TransactionModel2()
    modelInitializer.invoke(model)
    add(model)
}
/**
 * Adds a WalletDetailsModel2; listener attributes set in the lambda are excluded from hashing by
 * the model class itself.
 */
fun ModelCollector.walletDetails(modelInitializer: app.wallet.models.WalletDetailsModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.WalletDetailsModel2()
    modelInitializer.invoke(model)
    add(model)
}
fun ModelCollector.walletInfo(modelInitializer: app.wallet.models.WalletInfoModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.WalletInfoModelGenerated()
    modelInitializer.invoke(model)
    add(model)
}
/**
 * Adds a WalletRefModel2 configured by the lambda; call order is display order, as with the other
 * builders here.
 */
fun ModelCollector.walletRef(modelInitializer: app.wallet.models.WalletRefModelBuilder.() -> kotlin.Unit) {
    val model = app.wallet.models.WalletRefModel2()
    modelInitializer.invoke(model)
    add(model)
}
