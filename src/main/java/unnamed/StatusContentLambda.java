/*
 * Builds one piece of a calendar-week status layout for a CalendarWeek through composer calls,
 * picking the piece by the variant fixed at construction. Pieces nest by creating new instances on
 * the same CalendarWeek: 9 places 2 and 3, 2 places 6, 3 places 4 and 5, 8 places 1, 1 places 7,
 * and any variant outside 0 to 10 places 0, while 10 places none. All pieces therefore read the
 * same primary, secondary and tertiary entries, and every call returns q61.a.
 */
package unnamed;

import java.util.ArrayList;

public final class StatusContentLambda implements x00 {
	/**
	 * Chooses the case in d; values 0 to 10 have their own case, and any other value, negative
	 * included, takes the default.
	 */
	public final int variant;

	public final CalendarWeek state;

	public StatusContentLambda(CalendarWeek state, int variant) {
		this.variant = variant;
		this.state = state;
	}

	/**
	 * Every branch reads flagsArg as an Integer of flags. When composer.G returns false, it calls
	 * composer.J() and draws nothing.
	 */
	@Override
	public final Object d(Object scopeArg, Object composerArg, Object flagsArg) {
		// Both sizes are used only in case 8: the first for the third subtitle at 160 or more, the
		// second for the third title below 160.
		float wideSubtitleSize = 10.0f;
		float narrowTitleSize = 11.0f;
		switch (this.variant) {
			case 0: {
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				zh composer = (zh) composerArg;
				// Mask 17 keeps bits 1 and 16, so flags 16 passes false as the second argument,
				// while 0 or 17 pass true.
				if (composer.G(flags & 1, (flags & 17) != 16)) {
					CalendarWeek calendarWeek = this.state;
					String title = calendarWeek.primary.title;
					yr0 titleColor = ((gq) composer.h(ki.e)).t;
					a41 titleSize = new a41(UiHelpers.scaledSize(18.0f, composer));
					my fontWeight = new my(700);
					nc.b(title, null, new z31(titleColor, titleSize, fontWeight, 120), 1, composer, 3072, 2);
					// The value read from ki.a through wp.a sets the layout: at 84 or more, zf.d
					// and a caption-and-subtitle line follow the title; below 84 the title stands
					// alone.
					if (Float.compare(wp.a(((wp) composer.h(ki.a)).a), 84.0f) >= 0) {
						// Each branch opens with composer.N under its own key and closes with
						// composer.n(false), so both sides make the same pair of calls.
						composer.N(513666854);
						zf.d(oj1.G(n20.a, 2.0f), composer, 0);
						String[] texts = new String[2];
						CalendarEntry entry = calendarWeek.primary;
						texts[0] = entry.caption;
						texts[1] = entry.subtitle;
						// Caption, then subtitle, are kept only where y11.V returns false; with
						// both kept, yf.Z receives them in that order with the separator " · ".
						Iterable candidates = zf.K(texts);
						ArrayList<Object> nonBlank = new ArrayList<>();
						for (Object obj : candidates) {
							if (!y11.V((String) obj)) {
								nonBlank.add(obj);
							}
						}
						String joined = yf.Z(nonBlank, " · ", null, null, null, 62);
						yr0 subtitleColor = ((gq) composer.h(ki.e)).v;
						a41 subtitleSize = new a41(UiHelpers.scaledSize(11.0f, composer));
						nc.b(joined, null, new z31(subtitleColor, subtitleSize, null, 124), 1, composer, 3072, 2);
						composer.n(false);
					} else {
						composer.N(514156964);
						composer.n(false);
					}
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 1: {
				at0 scope = (at0) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				// When neither bit 2 nor bit 4 is set, the scope is tested by composer.d, or by
				// composer.f if bit 8 is set, and bit 4 is added on true or bit 2 on false: flags
				// 0 with composer.d true becomes 4.
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				// Mask 19 keeps bits 1, 2 and 16: flags 18 passes false, while flags 4 passes true
				// because 4 & 19 is 0.
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					// Places variant 7's title and subtitle through a40.b, then zf.d with
					// oj1.f0(6.0f), then the primary logo at 30, 23 and 10.
					a40.b(at0.a(), 0, 0, p3.D(1301834325, new StatusContentLambda(this.state, 7), composer), composer, 3072, 6);
					zf.d(oj1.f0(6.0f), composer, 0);
					CalendarEntry entry = this.state.primary;
					UiHelpers.logo(entry.image, entry.caption, 30.0f, 23.0f, 10.0f, composer, 28032);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 2: {
				at0 scope = (at0) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					// Same shape as case 1, with variant 6's text, oj1.f0(12.0f) and a larger logo
					// at 48, 34 and 16.
					a40.b(at0.a(), 0, 0, p3.D(155148994, new StatusContentLambda(this.state, 6), composer), composer, 3072, 6);
					zf.d(oj1.f0(12.0f), composer, 0);
					CalendarEntry entry = this.state.primary;
					UiHelpers.logo(entry.image, entry.caption, 48.0f, 34.0f, 16.0f, composer, 28032);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 3: {
				at0 scope = (at0) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					// Places variant 4 (secondary entry) and variant 5 (tertiary entry) through
					// a40.b, with zf.d and oj1.f0(12.0f) between them.
					a40.b(at0.a(), 0, 0, p3.D(1682150507, new StatusContentLambda(this.state, 4), composer), composer, 3072, 6);
					zf.d(oj1.f0(12.0f), composer, 0);
					a40.b(at0.a(), 0, 0, p3.D(1091282708, new StatusContentLambda(this.state, 5), composer), composer, 3072, 6);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 4: {
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				zh composer = (zh) composerArg;
				if (composer.G(flags & 1, (flags & 17) != 16)) {
					// The secondary title goes through UiHelpers.displayTitle, while case 5 builds
					// the tertiary title itself.
					Closer.twoLineText(UiHelpers.displayTitle(this.state.secondary), this.state.secondary.subtitle, false, composer, 0, 4);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 5: {
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				zh composer = (zh) composerArg;
				if (composer.G(flags & 1, (flags & 17) != 16)) {
					CalendarEntry entry = this.state.tertiary;
					String altTitle = entry.altTitle;
					String title = entry.title;
					// The alternative title is appended only when it differs: title "A" with
					// altTitle "B" gives "A · B", and "A" with "A" stays "A".
					if (!altTitle.equals(title)) {
						title = title + " · " + altTitle;
					}
					Closer.twoLineText(title, this.state.tertiary.subtitle, false, composer, 0, 4);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 6: {
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				zh composer = (zh) composerArg;
				if (composer.G(flags & 1, (flags & 17) != 16)) {
					String[] texts = new String[2];
					CalendarEntry entry = this.state.primary;
					String title = entry.title;
					texts[0] = entry.caption;
					texts[1] = entry.subtitle;
					Iterable candidates = zf.K(texts);
					ArrayList<Object> nonBlank = new ArrayList<>();
					for (Object obj : candidates) {
						if (!y11.V((String) obj)) {
							nonBlank.add(obj);
						}
					}
					// Unlike cases 4 and 5, this call passes true and 384 with last argument 0,
					// and its second line is the caption and subtitle filtered as in case 0.
					Closer.twoLineText(title, yf.Z(nonBlank, " · ", null, null, null, 62), true, composer, 384, 0);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 7: {
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				zh composer = (zh) composerArg;
				if (composer.G(flags & 1, (flags & 17) != 16)) {
					String title = this.state.primary.title;
					yr0 titleColor = ((gq) composer.h(ki.e)).t;
					a41 titleSize = new a41(UiHelpers.scaledSize(18.0f, composer));
					my fontWeight = new my(700);
					nc.b(title, null, new z31(titleColor, titleSize, fontWeight, 120), 1, composer, 3072, 2);
					// Shows the subtitle alone at 10.0, where case 0 shows the filtered caption
					// and subtitle at 11.0.
					String subtitle = this.state.primary.subtitle;
					yr0 subtitleColor = ((gq) composer.h(ki.e)).v;
					a41 subtitleSize = new a41(UiHelpers.scaledSize(10.0f, composer));
					nc.b(subtitle, null, new z31(subtitleColor, subtitleSize, null, 124), 1, composer, 3072, 2);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 8: {
				ng scope = (ng) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					// Places variant 1 first, then the secondary title and subtitle and the
					// tertiary title and subtitle, each sized by the 160 test.
					zf.b(oj1.D(n20.a), 1, p3.D(1140870923, new StatusContentLambda(this.state, 1), composer), composer, 3072, 2);
					zf.d(ng.a(), composer, 0);
					CalendarEntry secondEntry = this.state.secondary;
					CalendarEntry thirdEntry = this.state.tertiary;
					String secondTitle = UiHelpers.displayTitle(secondEntry);
					yr0 secondTitleColor = ((gq) composer.h(ki.e)).t;
					// Below 160 the four texts use 11, 9, 11 and 9; at 160 or more they use 13,
					// 10, 13 and 10, so a value of 120 picks the smaller set.
					a41 secondTitleSize = new a41(UiHelpers.scaledSize(Float.compare(wp.a(((wp) composer.h(ki.a)).a), 160.0f) < 0 ? 11.0f : 13.0f, composer));
					my secondTitleWeight = new my(700);
					nc.b(secondTitle, null, new z31(secondTitleColor, secondTitleSize, secondTitleWeight, 120), 1, composer, 3072, 2);
					String secondSubtitle = this.state.secondary.subtitle;
					yr0 secondSubtitleColor = ((gq) composer.h(ki.e)).v;
					a41 secondSubtitleSize = new a41(UiHelpers.scaledSize(Float.compare(wp.a(((wp) composer.h(ki.a)).a), 160.0f) < 0 ? 9.0f : 10.0f, composer));
					nc.b(secondSubtitle, null, new z31(secondSubtitleColor, secondSubtitleSize, null, 124), 1, composer, 3072, 2);
					String thirdTitle = thirdEntry.title;
					yr0 thirdTitleColor = ((gq) composer.h(ki.e)).t;
					// This test is written as >= with its branches swapped, giving the same split
					// as the others: 160 or more picks 13.
					a41 thirdTitleSize = new a41(UiHelpers.scaledSize(Float.compare(wp.a(((wp) composer.h(ki.a)).a), 160.0f) >= 0 ? 13.0f : narrowTitleSize, composer));
					my thirdTitleWeight = new my(700);
					nc.b(thirdTitle, null, new z31(thirdTitleColor, thirdTitleSize, thirdTitleWeight, 120), 1, composer, 3072, 2);
					String thirdSubtitle = thirdEntry.subtitle;
					yr0 thirdSubtitleColor = ((gq) composer.h(ki.e)).v;
					a41 thirdSubtitleSize = new a41(UiHelpers.scaledSize(Float.compare(wp.a(((wp) composer.h(ki.a)).a), 160.0f) < 0 ? 9.0f : wideSubtitleSize, composer));
					nc.b(thirdSubtitle, null, new z31(thirdSubtitleColor, thirdSubtitleSize, null, 124), 1, composer, 3072, 2);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 9: {
				ng scope = (ng) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					// Places variant 2 with 1 as the second argument and variant 3 with 0, with
					// zf.d(ng.a()) between them.
					zf.b(oj1.D(n20.a), 1, p3.D(-1029374728, new StatusContentLambda(this.state, 2), composer), composer, 3072, 2);
					zf.d(ng.a(), composer, 0);
					zf.b(oj1.D(n20.a), 0, p3.D(1521187105, new StatusContentLambda(this.state, 3), composer), composer, 3072, 6);
				} else {
					composer.J();
				}
				return q61.a;
			}
			case 10: {
				ng scope = (ng) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(1 & flags, (flags & 19) != 18)) {
					// Places the primary logo at 38, 28 and 15, then the title at 20.0 with
					// my(700), the subtitle at 11.0 and the caption at 11.0, with zf.d calls
					// between; the caption feeds both the logo and the last text.
					CalendarEntry entry = this.state.primary;
					String caption = entry.caption;
					UiHelpers.logo(entry.image, caption, 38.0f, 28.0f, 15.0f, composer, 28032);
					zf.d(ng.a(), composer, 0);
					String title = entry.title;
					yr0 titleColor = ((gq) composer.h(ki.e)).t;
					a41 titleSize = new a41(UiHelpers.scaledSize(20.0f, composer));
					my fontWeight = new my(700);
					nc.b(title, null, new z31(titleColor, titleSize, fontWeight, 120), 1, composer, 3072, 2);
					zf.d(oj1.G(n20.a, 2.0f), composer, 0);
					String subtitle = entry.subtitle;
					yr0 subtitleColor = ((gq) composer.h(ki.e)).v;
					a41 subtitleSize = new a41(UiHelpers.scaledSize(11.0f, composer));
					nc.b(subtitle, null, new z31(subtitleColor, subtitleSize, null, 124), 1, composer, 3072, 2);
					zf.d(oj1.G(n20.a, 2.0f), composer, 0);
					yr0 captionColor = ((gq) composer.h(ki.e)).v;
					a41 captionSize = new a41(UiHelpers.scaledSize(11.0f, composer));
					nc.b(caption, null, new z31(captionColor, captionSize, null, 124), 1, composer, 3072, 2);
				} else {
					composer.J();
				}
				return q61.a;
			}
			default: {
				at0 scope = (at0) scopeArg;
				zh composer = (zh) composerArg;
				Integer num = (Integer) flagsArg;
				int flags = num.intValue();
				// Handles every variant outside 0 to 10: the smallest logo at 24, 18 and 8, then
				// zf.d with oj1.f0(8.0f), then variant 0 placed through a40.b with 1 as its second
				// argument.
				if ((flags & 6) == 0) {
					flags |= ((flags & 8) == 0 ? composer.d(scope) : composer.f(scope)) ? 4 : 2;
				}
				if (composer.G(flags & 1, (flags & 19) != 18)) {
					CalendarEntry entry = this.state.primary;
					UiHelpers.logo(entry.image, entry.caption, 24.0f, 18.0f, 8.0f, composer, 28032);
					zf.d(oj1.f0(8.0f), composer, 0);
					a40.b(at0.a(), 1, 0, p3.D(-543503522, new StatusContentLambda(this.state, 0), composer), composer, 3072, 0);
				} else {
					composer.J();
				}
				return q61.a;
			}
		}
	}
}
