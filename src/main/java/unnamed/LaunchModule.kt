/*
 * Declares the launch module's start-up steps and requests as separate calls that return nothing.
 * Calls that take an IResponse report their outcome through it instead.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blizzard.tool.network.response.IResponse

// The app's launch module, driven by the application through its start-up steps.
interface LaunchModule {
    fun attachContext(context: Context)
    /**
     * The Application may be null here, in initLaunch and in the last method, but initSdk,
     * initAsync and initDelayed need a non-null one.
     */
    fun preInit(application: Application?)
    fun initLaunch(application: Application?, agreed: Boolean)
    fun initSdk(application: Application)
    fun initAsync(application: Application)
    fun initDelayed(application: Application, agreed: Boolean)
    fun startModule()
    fun stopModule()
    fun fetchConfig(response: IResponse)
    fun awaitTask(response: IResponse)
    fun uploadState(context: Context, z: Boolean, s: String, z1: Boolean, response: IResponse)
    fun requestReviewStatus(context: Context, response: IResponse)
    fun registerVivoPushUpdateCallBack(application: Application?)
}
