/*
 * Lists the kinds of social or web links a SocialItem can carry.
 */
package club.dalvevan.gorkiybar.view.establishment

enum class SocialType { Facebook, Instagram, Site, TikTok }
