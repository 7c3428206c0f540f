/*
 * Enumerates three named login states without attaching any data.
 */
package club.dalvevan.gorkiybar.utils.login

enum class LoginStateType {
    PHONE_ENTER_STATE,
    TIMER_STATE,
    START_STATE
}
