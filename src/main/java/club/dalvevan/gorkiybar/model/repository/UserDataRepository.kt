package club.dalvevan.gorkiybar.model.repository

/**
 * The user's data as the delivery screens read it: the same remote source as the profile's.
 */
typealias UserDataRepository = UserDataRemoteInteractor
