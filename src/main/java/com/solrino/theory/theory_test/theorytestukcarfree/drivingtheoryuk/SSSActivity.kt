/*
 * Shows one of three fixed sets of question-and-answer texts in a vertical RecyclerView, choosing
 * the set from a string extra. onCreate first inflates the layout. It then copies the "pageType"
 * extra into the pageType field, using "sssExam" when the extra is absent, and only after that
 * calls getModels. getModels reads the field and returns the English exam entries, the Turkish
 * driving-exam entries, or, for any other value, the Turkish theory-tip entries. The returned list
 * and the activity go to SSSAdapter, which is attached to the RecyclerView after its
 * LinearLayoutManager; because getModels depends on pageType, it must not run before the field is
 * assigned.
 */
package com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Adapter.SSSAdapter
import com.solrino.theory.theory_test.theorytestukcarfree.drivingtheoryuk.Data.SSSListItem

/**
 * The activity keeps no list state between creations. Each onCreate, including one caused by
 * recreation after a configuration change, re-reads the launching intent and rebuilds the whole
 * list and adapter from scratch.
 */
class SSSActivity : AppCompatActivity() {

    /**
     * Selects which branch of getModels runs. Being lateinit, reading it before onCreate assigns
     * it throws UninitializedPropertyAccessException, so getModels only works after the try/catch
     * below. The field is public and mutable, so assigning it later and calling getModels again
     * yields a different list without touching the adapter already built.
     */
    lateinit var pageType : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be set before the findViewById calls further down; without it
        // those lookups find no RecyclerView and the property assignments on them fail.
        setContentView(R.layout.activity_sss)

        // The try and its catch together assign pageType on every path through onCreate, so the
        // getModels call below never meets an uninitialised field.
        try {

            // getStringExtra returns null when the extra was never put on the intent; the !! turns
            // that null into a NullPointerException, which the catch below absorbs. A value that
            // is present but unexpected, such as "driver", is stored as is and later falls through
            // to the last branch of getModels.
            pageType = intent.getStringExtra("pageType")!!

        }
        catch (exc : java.lang.Exception){
            // Fallback for a missing extra: "sssExam" makes getModels return the 19 English exam
            // entries. Because the catch takes any Exception, any other failure while reading the
            // extra also lands here and gives the same default.
            pageType = "sssExam"
        }


        // getModels runs here, after pageType is settled. The adapter receives the activity as its
        // second argument and a list whose order is the argument order of the mutableListOf call
        // in the chosen branch.
        val adapter = SSSAdapter(getModels(), this)

        // Vertical orientation with reverseLayout false, so the first list element sits at the top
        // and later ones follow downward. The layout manager is set before the adapter; a
        // RecyclerView with an adapter but no layout manager skips layout and shows no rows.
        findViewById<RecyclerView>(R.id.recyclerViewSSS).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL , false)
        // The view is looked up a second time rather than kept in a variable; both calls resolve
        // R.id.recyclerViewSSS in the content view set above, so they reach the same RecyclerView.
        findViewById<RecyclerView>(R.id.recyclerViewSSS).adapter = adapter

    }

    /**
     * Builds a fresh list of SSSListItem objects on every call; nothing is cached. The branches
     * are tested in order: "sssExam" returns from the first if, "driverSSS" from the second, and
     * every other string from the else. Each call therefore returns exactly one of three lists, of
     * 19, 21 or 14 items. Kotlin == compares string content and is case-sensitive, so "SSSExam"
     * would reach the else branch.
     */
    fun getModels(): List<SSSListItem> {

        // Exact match against the default set in onCreate, so this branch also serves intents that
        // carry no pageType extra at all.
        if (pageType == "sssExam"){

            // Each SSSListItem takes two strings: a short question or heading first and the longer
            // answer text second. The literals are stored verbatim, so the embedded \n sequences
            // and leading spaces reach the adapter unchanged.
            val sLabel1 = SSSListItem("What are the exam dates?"
                ,"Because of coronavirus (COVID-19) theory tests are not currently taking place in England. \n The Driver and Vehicle Standards Agency (DVSA) will contact you if your test is cancelled.")

            // The body uses "\n" followed by a space, so every line after the first begins with a
            // space. The numbered parts are typed into the text, not generated.
            val sLabel2 = SSSListItem("How many chapters does the theory exam consist of?"
                ,"You must have a provisional driving licence to book your theory test. \n There are 2 parts to the test: \n 1-) multiple-choice questions \n 2-) hazard perception - a video test about spotting hazards on the road \n You must pass both parts to pass the test.")

            // Durations, question counts and the 43 out of 50 pass mark are fixed text that no
            // code here computes or checks. A change in these figures means editing this literal
            // and the repeated figures in sLabel7.
            val sLabel3 = SSSListItem("Theory test Part 1 - Multiple-choice questions"
                , "You have 57 minutes to answer 50 multiple-choice questions. \n You can have a break of up to 3 minutes before the hazard perception test starts. \n The multiple-choice questions in the theory test are based on 3 subject: \n * The Highway Code \n * Driving - the essential skills \n * Know your traffic signs \n The pass mark for the car multiple choice thoery test is 43 out ot 50")

            // The 14 clips and the 44 out of 75 pass mark also appear in sLabel7 below; keep both
            // literals in agreement when editing either one.
            val sLabel4 = SSSListItem("Theory test Part 2 - Hazard perception test"
                , "Before you start the hazard perception test, you’ll be shown a video about how it works. \n You’ll then watch 14 video clips. The clips: \n - feature everyday road scenes \n - contain at least one ‘developing hazard’ - but one of the clips features 2 developing hazards  \n You get points for spotting the developing hazards as soon as they start to happen. \n The pass mark for the Hazard perception test is 44 out ot 75")

            // The dashes are typed characters, not list formatting. The line after "Example :"
            // starts with "\n-" while the next one starts with "\n -", so the two examples begin
            // with different spacing.
            val sLabel5 = SSSListItem("What a ‘developing hazard’ is"
                ,"A developing hazard is something that would cause you to take action, like changing speed or direction. \n Example :  \n- A car is parked at the side of the road and is not doing anything. It would not cause you to take action, so it’s NOT a developing hazard. \n - When you get closer, the car’s right-hand indicator starts to flash and it starts to move away. You’d need to slow down, so it’s now a DEVELOPING hazard.")

            // The scoring figures, up to 5 points per hazard, are text only; no scoring logic in
            // this activity reads them.
            val sLabel6 = SSSListItem("How the scoring works"
                ,"You can score up to 5 points for each developing hazard.\n To get a high score, click the mouse as soon as you see the hazard starting to develop.\n You do not lose points if you click and get it wrong. However, you will not score anything if you click continuously or in a pattern. \n You only get one attempt at each clip. You cannot review or change your responses.")

            // The body is joined from two literals with +. Both parts are constants, so the result
            // is a single string, and the first part ends with "\n" so that the pass marks start
            // on a new line.
            val sLabel7 = SSSListItem("Pass mark and test result"
                ,"You’ll get the result at the test centre after taking the theory test. You must pass both parts to pass the test.\n" + "The pass mark for the car multiple choice thoery test is 43 out ot 50\n The pass mark for the Hazard perception test is 44 out ot 75")

            // The two-year validity is fixed wording and is not tied to any date handling in the
            // code.
            val sLabel8 = SSSListItem("If you pass"
                ,"You’ll get a letter with a pass certificate number at the test centre. You need this when you book and take your driving test.\n Your pass certificate number lasts for 2 years. You must pass your driving test in that time, otherwise you’ll have to pass the theory test again.")

            // The waiting period of 3 working days also appears in sLabel15; the two are separate
            // literals and must be edited together.
            val sLabel9 = SSSListItem("If you fail"
                ,"You’ll get a letter at the test centre. It’ll tell you which parts you did not score enough points on so you know what to practise.\n You must book and take the full test again, even if you passed one part this time.\n You have to wait at least 3 working days before taking your test again.")

            // Plain "\n" without a following space is used here, unlike the earlier entries, so
            // these lines start flush at the left.
            val sLabel10 = SSSListItem("If you have a reading difficulty, disability or health condition"
                ,"When you book your theory test you should say if you have a: \n - reading difficulty\n - disability\n - health condition\nYour test centre can arrange for you to have additional support during the test if you need this\nJust make sure you request any extra support you need for the test when you book it.")

            // The £ sign and the curly apostrophes are non-ASCII characters; they rely on the
            // source being read as UTF-8, which is the Kotlin compiler's default.
            val sLabel11 = SSSListItem("What does a theory test cost?"
                ,"The driving theory test costs a flat rate of £23, regardless of when you take it. \nHowever, if you’ve previously taken the Safe Road User Award you can take a shorter 35-question test, costing £18.\nThe Safe Road User Award costs £35 to join and is an 80-hour Level 1 QCF qualification.\nYou can take the test from the date of your 17th birthday onwards.")

            // The heading literal ends with a space, and that space is kept in the string passed
            // to the adapter.
            val sLabel12 = SSSListItem("When you can take the theory test? "
                ,"You can take the theory test from your 17th birthday onwards.\nYou can take it from your 16th birthday if you get, or have applied for, the enhanced rate of the mobility component of Personal Independence Payment (PIP).")

            // The runs of dashes act as visual separators within the single body string; the
            // adapter receives them as ordinary characters.
            val sLabel13 = SSSListItem("Who needs to take the theory test?"
                ,"You usually need to take the theory test before you can get your full car driving licence.\nYou do not need to take the car theory test if you:\n - want to upgrade an automatic car licence to a manual one\n - have a category B1 driving licence (3 or 4-wheeled light vehicles) from before 1 February 2001\n------------\nIf you have a moped or motorcycle licence\n - You must pass a car theory test before taking the car driving test.\n---------------\nIf your licence is not from Great Britain\n - Find out if you can drive in Great Britain (GB) with your non-GB licence without taking a theory and driving test.")

            // As in sLabel12, the trailing space in the heading is part of the stored string.
            val sLabel14 = SSSListItem("Change or check your test details "
                ,"You can change the date of your theory test after you’ve booked it. This includes if you cannot or do not want to attend because of coronavirus.\nYou can check your appointment details if you’ve lost your booking confirmation")

            // The body is a single line with no "\n", so it reaches the adapter as one unbroken
            // sentence pair.
            val sLabel15 = SSSListItem("Rebook your test"
                ,"Rebook your theory test if you failed your test and want to resit it. You have to choose a date at least 3 working days away.")

            val sLabel16 = SSSListItem("Theory test revision and practice"
                ,"You can use our mobile app to prepare exam.")

            // The body holds exactly one "\n", splitting it into two lines.
            val sLabel17 = SSSListItem("Take a practice test"
                ,"Take a practice theory test to check how much you’ve learnt.\nThe questions are not used in the real test, but they are based on the same topics as the test.")

            // This short body and the one in sLabel16 contain no line breaks at all.
            val sLabel18 = SSSListItem("Hazard perception test"
                ,"To prepare for this test you can use our app that include official guide to hazard perception.")

            // Last English entry; it ends up at index 18, the final position of the 19-element
            // list.
            val sLabel19 = SSSListItem("Translations into foreign languages?"
                ,"you can only take the test in English, Welsh or British Sign Language.")

            // The mutable list leaves through the read-only List return type, so callers see no
            // add or remove methods. The argument order, sLabel1 to sLabel19, is the order handed
            // to the adapter. Returning here ends the call, which is why the next test does not
            // need to be an else-if.
            return mutableListOf(sLabel1 , sLabel2 , sLabel3 , sLabel4 , sLabel5 , sLabel6 , sLabel7 , sLabel8 , sLabel9 , sLabel10 , sLabel11 , sLabel12
                , sLabel13 , sLabel14 , sLabel15 , sLabel16 , sLabel17 , sLabel18 , sLabel19)
        }

        // Reached only when pageType is not "sssExam". This if and its else form the single
        // two-way choice that ends the method, so the else takes every value except the two keys.
        if (pageType == "driverSSS"){

            // The Turkish entries cover the practical driving exam. The local names sLabel1 to
            // sLabel21 reuse those above, which is allowed because each set is declared in its own
            // block.
            val sLabel1 = SSSListItem("2020 mevzuatına göre direksiyon sınavı nasıl yapılır"
                ,"Direksiyon sınavı hakkında her türlü bilgiyi, en sık yapılan ve sınavı kaybettiren en önemli hataları, dikkat edilmesi gereken hususları ve başarılı olmak için yapılması gerekenleri bulacaksınız")
            // Multi-line bodies here are built with + between literals that end in "\n". The
            // bullet marker " * " is part of the text, so each bullet line begins with a space
            // before the asterisk.
            val sLabel2 = SSSListItem("Arabaya Giriş ve Ön Hazırlıklar"
                ,"Direksiyon sınavı 35 dakika sürmektedir. İlk 5 dakikasında araç tanıma ile ilgili sorular sorulmaktadır.\n" +
                        " * Aracın iç donanım ve motor kısımlarından soru sorulacak sorulardan 5 tanesine cevap veremeyenler sınavdan başarısız sayılacak\n" +
                        " * Aynaları, koltuğu kendinize göre ayarladıktan sonra mutlaka emniyet kemerinizi takınız.\n" +
                        " * Vites takılı durumdaysa, debriyaja basarak boşa alınız.\n" +
                        " * Gideceğiniz yöne göre sinyalinizi veriniz, frene basarak el frenini indiriniz.\n" +
                        " * Ayağınız sonuna kadar debriyaja basılı haldeyken vitesi 1’e takarak kalkışınızı yapınız.")
            // Some bullets have extra spaces after the asterisk; they are kept verbatim and show
            // up as uneven indentation.
            val sLabel3 = SSSListItem("Heyecan Faktörü"
                ,"Direksiyon sınavının en önemli değişkenidir. \n" +
                        " * Sınava başlamadan önce mutlaka heyacanınızı yeniniz. \n" +
                        " *  Birçok adayın kalma sebebi  direkt ya da dolaylı olarak heyecandır.\n" +
                        " *  Sınav anında karşılaşılan en büyük sıkıntılardan biri adayın heyecandan titremesi ve neticesinde direksiyon tutuşu fren gaz ve debriyaj hakimiyeti azalmasıdır. \n" +
                        " * Önerimiz, sınav öncesinde Melisa çayı içiniz")
            // The "09:15" is a hand position written as text, not a time value that anything
            // parses.
            val sLabel4 = SSSListItem("Direksiyon hakimiyeti"
                ,"Direksiyon tutuşu 09:15 konumunda olmalıdır.\n" +
                        " * Direksiyonu vites değiştirmenin dışındaki zamanlarda tek elle tutmak hatalı bir davranıştır. \n" +
                        " * Fakat dönüşlerde iki elle direksiyonu tutarak dönmek zordur.\n" +
                        " *  Bu noktada bir el hafif serbest bırakılarak dönülen yöne göre diğer elin haraketi artırılır.\n" +
                        " * Bir yerden dönüş yaparken, mevcut açıya göre bir yandan da direksiyon toplanmalıdır.\n" +
                        " * Direksiyon özelliği gereği dönüş tamamlandığında kendini az da olsa toplayabilmektedir. Bu noktada direksiyona yardımcı olunuz ve dönüşünüzü tamamlayınız.")
            // The \" escapes put literal double quotes inside the body string.
            val sLabel5 = SSSListItem("Yokuşta kalkış"
                ,"Komisyon üyelerinin dikkat ettiği diğer önemli bir husus yokuşta kalkıştır.\n" +
                        " * %7 eğime sahip önceden belirlenmiş alanda durulur.\n" +
                        " * 30 saniye bekledikten sonra, aracı geriye kaçırmadan kalkış yapılır.\n" +
                        " *  Kalkış yaparken el freni kullanılmaz.\n" +
                        " * Eğer yokuşta stop ettirirseniz üzülmeyin. Direksiyon sınavında \"2.defa\" stop eden sınavdan başarısız kabul edilmektedir.")
            // Figures such as 1,5 and 50 cm use a comma decimal and units inside the text; nothing
            // reads them as numbers.
            val sLabel6 = SSSListItem("Geri-Geri Park Etme"
                ,"Park etme Sınavın en önemli değişkenlerinden biri olarak kabul ediyoruz. En çok aday ne yazık ki park yüzünden kalmaktadır.\n" +
                        " * Park etme iki duba arasına yapılır.\n" +
                        " * Dubalar arasındaki mesafe aracın uzunluğunun 1,5 katı kadar olmalıdır.\n" +
                        " * Bunun yanında park alanları paralel çizgilerle belirlenmiştir.\n" +
                        " * Bir hamlede iki duba arasına girilir, iki duba arasında en fazla 2 hamlede park gerçekleştirilir\n" +
                        " * Önemli olan park yerine geri geri gelirken bir defada yani ileri-geri yapmadan girmek gerekiyor.\n" +
                        " * Park alanı içine girdiniz diyelim. Bundan sonra iki hamlede aracı düzeltebilirsiniz. Doğru park etme için tek hakkınız bulunuyor.\n" +
                        " * Kaldırımla araç arasındaki mesafe 50 cm’den fazla olmamalıdır.\n" +
                        " * Dubalara çarpmamanız ve kaldırıma çıkmamanız gerekiyor.")
            // The 25-metre distance is repeated in sLabel20; the two literals are independent.
            val sLabel7 = SSSListItem("Geri Geri gelme"
                ,"Sürücü adayları önceden belirlenmiş alanlarda 25 metre şerit ihlali yapmadan çizgilere paralel geri geri gelmeliler.\n" +
                        " * Geri geri gelirken direksiyon sol el ile üsten tutulur.\n" +
                        " * Vücut tam geriyi görecek şekilde döndürülür.\n" +
                        " * Geri geri gelmeyi bitirmeden önünüze dönmeyin. Tam olarak araç durduğunda önünüze dönebilirsiniz.\n" +
                        " * Geri geri gelirken önemli hususlardan biri direksiyonda hakimiyetidir direksiyonu sağa sola çok kırmadan istikametinizi bozmadan gelmeniz önemlidir\n" +
                        " * Geri geri gelirken, geriye dönmeden sol, sağ ve iç dikiz aynalarıyla da gelebilirsiniz. Son dönemde bu tür uygulamalar için herhangi bir engel bulunmuyor.")
            // The longest body in this set. Its figures, 25 metres at 50 km/h and sudden braking
            // at 30 km/h, are stated text only and are not checked anywhere.
            val sLabel8 = SSSListItem("Durma, Duraklama ,Takip Mesafesi , Aynalar, U Dönüşü ve Trafik İşaretleri"
                ,"Durma ve duraklama yapılacağı zaman aniden freni köklememek gerekiyor. Bu gibi bir tavır hem taşıdığınız yolcuları hem de trafiği tehlikeye düşürebilir\n" +
                        " * Öncelikle takip mesafesini mutlaka koruyun. 50 km hızla gidiyorsanız en az 25 metrelik bir ara bırakmanız gerekiyor.\n" +
                        " *  Ani bir duruş anında aradaki 25 metre rahatlıkla durmanızı sağlar ve kaza riskinizi en aza indirir\n" +
                        " * Sağa veya sola duraklama yaparken aynalardan yolun uygunluğuna dikkat etmelisiniz.\n" +
                        " *  Aynalar ayarlanırken ne çok dışı ne de çok içi görecek şekilde olmalıdır.\n" +
                        " *  Trafiğin akış durumunu kontrol etmek için ise arada bir iç dikiz aynanızdan da bakabilirsiniz.\n" +
                        " * Işıklara yaklaştığınız zaman dikkatli olun. Kesinlikle kırmızı ışıktan geçmeyin. \n" +
                        " * Işık olmayan bir kavşağa yaklaştığınızda diğer araçların geçiş üstünlüğüne öncelik verin.\n" +
                        " * Arada bir yolun sağında ve solundaki levhaları mutlaka kontrol edin. Hız sınırlarına uyun ve yayalara müsaade ediniz.\n" +
                        " * Özellikle sollamaya başlamadan sol aynaya , sollamayı bitirirken sağ aynayı kontrol etmeyi unutmayın.\n" +
                        " * U dönüşü yapılmadan önce dönülecek tarafa doğru sinyal vermelisiniz kural olarak yerleşim yeri içinde 15 metre önceden sinyal verebilirsiniz.\n" +
                        " *  Eğer hızlıysanız U dönüşü yapmak kontrolü kaybettirir. Bu noktada hızınızı ve haliyle vitesinizi küçültün. \n" +
                        " * Aynı zamanda U dönüşü yaptığınız yer kavşak ise veya trafik ışıkları varsa kural ihlallerinin de önüne geçmiş olursunuz.\n" +
                        " * Adayın, 30 km hız ile giderken aniden frene basması istenmektedir.\n" +
                        " *  Ani freni, usta öğreticinizin öğrettiği şekliyle yapınız.Fren yaparken akan trafiği kontrol etmeyi unutmayınız.")
            // Three short bullets joined with +; the first line carries no marker, so only the
            // later lines begin with " * ".
            val sLabel9 = SSSListItem("Sinyaller"
                ,"Dönüşlerde, sollamalarda, ilk kalkışta gideceğiniz yöne doğru mutlaka sinyal vermelisiniz.\n" +
                        " * Park ederken, %7 eğimli alanda kalkış yaparken, geri geri gelirken dörtlüleri yakmayı unutmayınız.\n" +
                        " * Sinyallerle işiniz bitince kapatmayı unutmayınız.")
            // The 50 km limit repeats the figure stated in sLabel8; edit both when changing it.
            val sLabel10 = SSSListItem("Trafikte Seyrederken"
                ,"Yokuştan inerken vitesiniz boşta olmamalıdır. Korumanız gereken hıza ve takip mesafesine göre vitesi 1 veya 2. viteste tutmanız faydanıza olacaktır.\n" +
                        " * Sınav güzergâhları şehir içi olduklarından hız sınırı 50 km' dir.\n" +
                        " * Bu durumda sınavlar 2. viteste tamamlanmakta çok nadir olarak 3. vitese çıkmanız gerekebilir. 4 veya 5. vites kullanılmamaktadır.\n" +
                        " * Aniden durmanız gerektiğinde, vitesi bire düşürerek kalkış yapınız.\n" +
                        " * Vites değiştirirken debriyaja tam basınız. Hiç bir zaman debriyajdan ayağınızı birden çekmeyin yoksa araç stop eder.")
            // The first and later lines use the same " * " scheme as the rest of this set, so they
            // look alike in the list.
            val sLabel11 = SSSListItem("Hata yaptıysanız"
                ,"Hata yaptığınızda kesinlikle o hatanızı düşünmeyin. Yaptığınızı düşündüğünüz hata, daha çok hata yapmanıza ve motivasyonunuzun düşmesine neden olabilir.\n" +
                        " *  Hata yapmanıza rağmen araçtan indirilmediyseniz başarılı olmak için şansınız henüz bitmiş sayılmaz.\n" +
                        " *  Sınavı tamamladıysanız inmeden önce vitesi boşa alın, el frenin çekerek sol aynadan yolun durumunu gözleyin eğer yol müsaitse araçtan inebilirsiniz.")
            // Only two literals are joined here, giving a body of two lines.
            val sLabel12 = SSSListItem("Direksiyon Sınavı’na geç kalırsam ne olur?"
                ,"Sınava geç kalmamak için mutlaka en az yarım saat öncesinden sınav yerinde olmanız faydanıza olacaktır.\n" +
                        " *  Birkaç dakika bile geç kalsanız sınava alınmayabilirsiniz. Sonuçta bu sınava her gün girmiyorsunuz.")
            // The counts fit together as two rounds of 4 attempts, giving 8 in total; the text
            // states this and the code does not enforce it.
            val sLabel13 = SSSListItem("Direksiyon Sınavı’na kaç defa girebilirim ?"
                ,"Mevcut yönetmeliğe göre direksiyon sınavına 4 defa girebilirsiniz. \n" +
                        " * 4 defa girdikten sonra başarısız olursanız, zorunlu direksiyon eğitimlerini tekrar alarak 4 defa daha girebilirsiniz.\n" +
                        " *  Diyelim ki 8 defa direksiyon sınavından başarısız oldunuz bu durumda bütün ehliyet eğitimini baştan almanız gerekecek. (Ehliyet kursuna tekrar yazılmak gibi düşünülebilir.)")
            // The fee of 120 TL appears twice in this body; both places are literal text.
            val sLabel14 = SSSListItem("Direksiyon sınavında kalırsam ödemem gereken ücret nedir?"
                ,"Normalde sınava ilk giriş ücreti 120 TL'dir. Eğer sınavdan kalırsanız zaruri 2 ders saati direksiyon telafi eğitimi almanız gerekiyor.\n" +
                        " *  Kurslar bu noktada sizden 120 TL + 2 Saat direksiyon eğitim ücretini isteyeceklerdir.")
            // The colour rules, with red failing on the first error, yellow on the second and blue
            // on the fifth, are descriptive text with no matching logic.
            val sLabel15 = SSSListItem("Direksiyon sınavı puanlaması nasıl olur?"
                ,"Asparagas sitelerde hala eski puanlama sistemi görünmektedir. Direksiyon sınavında herhangi bir puanlama yoktur.\n" +
                        " *  Direksiyon sınavında hiçbir hatanız yoksa sonuca BAŞARILI yazılır.\n" +
                        " * Puanlama belgesinde renkli puanlama yapılmaktadır. Kırmızı renkli hatalarda tek seferde. Sarı renkli hatalarda 2 seferde. \n" +
                        " * Mavi renkli hatalarda 5. seferde hata yapılırsa aday sonucuna BAŞARISIZ yazılır. ")
            // The time 17:10 also appears in sLabel17; the two literals must be kept consistent by
            // hand.
            val sLabel16 = SSSListItem("Ehliyet direksiyon sınav sonuçlarını ne zaman öğrenebilirim?"
                ,"Son sürücü adayının sınavı 17:10 ‘da tamamlandığında komisyon üyeleri tutanaklarını tutarak bir üst komisyona teslim ederler. \n" +
                        " * Aynı gün sonuçlar belli olur. Sonuçlarınızı kurs müdürlüğünüzden aynı gün veya ertesi gün öğrenebilirsiniz.\n" +
                        " *  Direksiyon sınav sonuçlarını herhangi bir yerden sorgulayamazsınız.")
            // A single literal with a trailing space, so the string ends in a blank character.
            val sLabel17 = SSSListItem("Direksiyon sınavı ne zaman başlar?"
                ,"Direksiyon sınavı ilk aday için 08:10’da başlar son aday 16:40’ta sınava alınır. Sınav 17:10’da biter. ")
            // The body has no line breaks and reaches the adapter as one paragraph.
            val sLabel18 = SSSListItem("Direksiyon sınavı giriş belgemi nereden alabilirim?"
                ,"Giriş belgenizi kursunuzdan en geç bir gün öncesine kadar alınız. Mühür ve imzaların tam olduğunu kursa teyit ettiriniz.")
            val sLabel19 = SSSListItem("Ehliyet Direksiyon sınavı tarihleri ne zaman ?"
                ,"MEB tarafından sene başında teorik sınavlar ve direksiyon sınavları için belirlenen taslak tarihler var.\n" +
                        " *  Direksiyon sınav tarihlerinde değişiklikler olabilir. Direksiyon sınavları teorik sınavdan 4 veya 5 hafta sonra gerçekleşiyor. \n" +
                        " * Yoğunluğa göre 1 ay veya daha geç bir tarihte de direksiyon sınavına girmeniz gerekebilir.\n" +
                        " *  Direksiyon sınav tarihleri için kursunuzla irtibat halinde olunuz. Kesin bir tarih vermek yanlış olur.")
            // This summary repeats the 25-metre reversing figure from sLabel7.
            val sLabel20 = SSSListItem("Direksiyon sınavında başarı için"
                ,"Başarılı olmak için heyecanınızı yenmeli, aracı stop ettirmemeli, düzgünce park edebilmeli , hatasız geri geri 25 metre gelebilmelisiniz.\n" +
                        " *  Bunları başarıyla yerine getirirseniz ufak tefek hatalarınız göze  batmayacaktır.")
            // The \" escapes embed a quoted sentence; the leading " *   " uses three spaces after
            // the asterisk.
            val sLabel21 = SSSListItem("Son söz"
                ,"Değerli sürücü adayı, araca binip hareket ettirdiğiniz süre boyunca komisyon üyelerinin sizin hakkınızda şunu düşünmesini arzu ediyoruz\n" +
                        " *   \"Bu adaydan şoför olur\". Şayet bu intibayı komisyona yansıtırsanız ve çok kritik hatalar yapmazsanız başarı için bir hayli avantajlı olursunuz.")

            // Returns 21 items at indices 0 to 20, again through the read-only List type. The
            // closing brace shares the line with the return, which ends this branch right before
            // the else.
            return mutableListOf(sLabel1 , sLabel2 , sLabel3 , sLabel4 , sLabel5 , sLabel6 , sLabel7 , sLabel8 , sLabel9 , sLabel10 , sLabel11 , sLabel12
                , sLabel13 , sLabel14 , sLabel15 , sLabel16 , sLabel17 , sLabel18 , sLabel19 , sLabel20 , sLabel21)}
        else
        {

            // Any pageType other than the two keys lands here, including a misspelt key. The
            // 80/2=40 is a worked figure typed into the text; the half-the-speed rule is not
            // computed anywhere.
            val sLabel1 = SSSListItem("Takip Mesafesi"
                ,"Takip mesafesinden soru geliyor. Öndeki araç ile aramızdaki mesafe hızımızın yarısı kadar. 80 km/saat hızla gidiyorsak 80/2=40 m mesafe olmalı \n\n - Tehlikeli madde taşıyan araç sürücüleri, yerleşim yerleri dışında diğer araçları 50 m. den daha yakın takip edemezler. \n\n - Öndeki Aracı Geçmenin Yasak Olduğu Yerler:\n" +
                        "1- Geçmenin trafik işareti ile yasaklandığı yerler,\n" +
                        "2- Görüş yetersizliği olan tepe üstlerine, dönemeçlere yaklaşırken ,\n" +
                        "3- Yaya ve okul geçitlerine yaklaşırken,\n" +
                        "4- Kavşaklarda ve buralara yaklaşırken,\n" +
                        "5- Demiryolu geçitlerinde ve buralara yaklaşırken,\n" +
                        "6- İki yönlü iki şeritli köprü ve tünellerde.")
            // Tab characters (\t) separate each road type from its limit, and how they look
            // depends on the view showing the text. The closing parenthesis on its own line does
            // not change the string.
            val sLabel2 = SSSListItem("Hız Soruları"
                ,"Araçların yerleşim yeri içinde ve dışındaki ve otoyollardaki hız sınırlamalarıyla ilgili genelde bir soru geliyor. \n" +
                        " * Yerleşim yeri içinde\t50 km \n" +
                        " * Çift yönlü şehirler arası karayollarında\t90 km \n" +
                        " * Bölünmüş şehirler arası yollarda\t110 km  \n" +
                        " * Otoyollarda\t120 km"
            )
            // The "\n" + "\n" pair inserts an empty line after the heading inside the body.
            val sLabel3 = SSSListItem("Kavşaklarda Geçiş Üstünlüğü"
                ,"Kavşaklarda geçiş üstünlüğünden en az 1 soru kesin çıkar. \n" +
                        "  Geçiş Üstünlüğüne Sahip Araçlar:\n" +
                        "\n" +
                        "1-Yaralı ve acil hastaların taşınması ve bunlara ilk ve acil yardım yapılması için kullanılan cankurtaran ve özel amaçlı taşıtlarla, yaralı ve acil hasta taşıyan diğer araçlar, (Mavi-kımızı veya mavi tepe lambası)\n" +
                        "2- İtfaiye araçları ile benzeri acil müdahale araçları, (kırmızı tepe lambası)\n" +
                        "3- Sanık veya suçluları takip eden veya genel güvenlik ve asayiş için olay yerine giden zabıta araçları, (Mavi-kımızı veya mavi tepe lambası)\n" +
                        "4- Trafik güvenliğini koruma veya trafik kazasına el koyma amacı ile olay veya kaza yerine giden trafik hizmetlerine ait araçlar, (Mavi-kımızı veya mavi tepe lambası)\n" +
                        "5- Yolun yapım ve bakımından sorumlu kuruluşa ait kar ve buz mücadelesi çalışmalarında görevli araçlar, (Mavi tepe lambası)\n" +
                        "6- Sadece alarm sırasında olmak üzere sivil savunma hizmetlerine ait araçlar, (Kırmızı tepe lambası)\n" +
                        "7- Hizmetin devamı süresince koruma araçları ile korunan araçlar. (Mavi tepe lambası)\n" +
                        "Bu araçlar birbirleriyle karşılaşmalarında, geçiş üstünlüğü hakkı ile kavşaklarda ilk geçiş hakkını, yazılış sırasına göre kullanırlar. gibi araçların üstünlüğü olduğu gibi Motorlu araçların motorsuz araçlara üstünlüğü vardır. Üstünlük eşit ise sağdaki araç daha önceliklidir")
            // The body has no "\n", so the example about the red ring stays in the same paragraph.
            val sLabel4 = SSSListItem("Trafik İşaretlerinden"
                ,"Trafik işaret ve işaretçilerinden soru gelir.  Yukardaki işaretin anlamı nedir? Bu tip sorularda eğer işaret kırmızı bir halka ile çevriliyse bu yasak anlamına gelir. Örneğin kırmızı halka içerisinde traktör varsa, traktör giremez anlamına gelir.")
            // The body begins with a space, which is kept in the stored string.
            val sLabel5 = SSSListItem("Hibrit araç teknolojisi"
                ," Son zamanlarda hibrit teknoloji ile de sorular gelmeye başladı. Türkçe kelime anlamı “melez” olarak ifade edilen hibrit teknolojisi, otomobillerde iki farklı güç kaynağının bir arada kullanılması prensibine dayanmaktadır. Hibrit yakıt sistemli araçlar benzinli ve elektrikli motorunun aynı kaputun altında bir arada çalıştırılmasıdır. Elektrik motorunun yakıt sistemi sadece hibrit aküsü ve bataryaların doldurulması için şarj sistemine sahiptir. Haziran tahmini sınav sorularında örnek sorularımız var.")
            // Both the heading and the body begin with a space, and later lines are indented with
            // three spaces; all of them are kept.
            val sLabel6 = SSSListItem(" Trafik İşaretlerinin anlamı"
                ," Kırmızı - Sarı Işık: Yol trafiğe açılmak üzeredir.\n" +
                        "   Fasılalı Yanıp Sönen Sarı Işık: Uyarı anlamındadır.\n" +
                        "   Fasılalı Yanıp Sönen Kırmızı Işık: Dur levhası ile aynı anlamdadır.")
            // The heading starts with a space. The last line joins two sentences at "*İlk" without
            // a line break, so they appear on one line.
            val sLabel7 = SSSListItem(" ilk yardım tüyosu"
                ,"* İlkyardım, tıbbi araç gereç aranmaksızın ilaçsız uygulanır.\n" +
                        " İlk yardımın ABC’si\n" +
                        "A: (airway) hava yolu açıklığının değerlendirilmesi (baş aşağı çene yukarı pozisyonu)\n" +
                        "B: (breathing) solunum değerlendirmesi (bak-dinle-hisset)\n" +
                        "C: (circulation) dolanım değerlendirmesi\n" +
                        "\n" +
                        "* Açık renkli, fışkırır tarzda ve kesik kesik bir kanama görülüyorsa atardamar kanaması,\n" +
                        "* Koyu renkli ve vücuttan düşük basınçla sızar şekilde akıyorsa toplardamar kanaması,\n" +
                        "* Küçük kabarcıklar şeklinde görülüyorsa kılcal damar kanaması olarak adlandırılabilir.*İlk yardımın 3 temel ilkesi vardır; koruma, bildirme, kurtarma ")
            // The heading ends with a space, and the doubled letter in "Trafikk" is stored as
            // written.
            val sLabel8 = SSSListItem("Trafikk lambaları işaretçileri "
                ,"* Trafik lambalarına yaklaşırken kaç metre kala şerit değişmez, otobüs duraklarına kaç metre uzaklıkta park edilmeli. \n" +
                        " * Kavşaklara yaklaşırken yerleşim birimi içinde 30 m kala yerleşim birimi dışında ise 150 m kala şerit değiştirmek yasaktır.  ")
            // The 50-question and 35-correct figures are text only; nothing in the app computes a
            // pass mark from them.
            val sLabel9 = SSSListItem(" 2020 Haziranda sorulan 2 soru"
                ," *Tünelde uzun farlar yakılmalıdır. \n" +
                        "*Boşaltıldığı ortamda çevre kirliliği meydana getirecek madde: ATIK\n" +
                        "Sınavda 50 soru var. 35 soru doğru yapan sınavı kazanmış oluyor. Sakin olun, sınava girmeden önce heyecanı yenmek için melisa çayı için.")
            // The body ends with "\n", so the string finishes with a line break and leaves an
            // empty last line wherever it is shown.
            val sLabel10 = SSSListItem("Aralıklı yanıp sönen kırmızı ışık "
                ,"Sarı ve kırmızı ışığın birlikte yanması halinde: Yolun trafiğe açılmakta olduğunu bildirir. Beklemekte olan sürücülerin kalkışa hazırlanmaları gerekir\n" +
                        "Aralıklı yanıp sönen kırmızı ışık: Dur işaret levhası ile aynı anlamı taşır. Kavşak girişinde durulur.\n" +
                        "Aralıklı yanıp sönen sarı ışık: Uyarı niteliğindedir. Yolver işaret levhası anlamını taşır. Yavaş ve dikkatli olarak geçiş yapılır.\n" +
                        "Işıklı ok: Sağa ve sola dönüşleri düzenlemek amacıyla konulmuştur. Bu ışığın bulunduğu yerlerde ışıklı ok yönünde dönüş yapacak olan sürücüler oklu ışığın yeşil yanmasını beklemelidir.\n" +
                        "Kavşaktaki ana trafik ışığı yeşil yanmaktayken ışıklı ok kırmızı yanmakta ise, ok yönünde dönüş yapacak sürücüler beklemek zorundadır.\n" +
                        "Yaya figürlü kırmızı ışık: Yaya figürlü kırmızı ışık yaya geçidinin yayalara kapalı olduğunu gösterir. Bu ışık yanarken yayaların taşıt yoluna girmemeleri gerekir.\n" +
                        "Yaya figürlü yeşil ışık: Yaya figürlü yeşil ışık yaya geçidinin yayalara açık oldugunu gösterir.\n")
            // The speeds 50 and 90 repeat those in sLabel2 and exist only as text.
            val sLabel11 = SSSListItem("Motosiklet Yerleşim Yeri dışında hızı nedir?"
                ,"Motosiklet Yerleşim Yeri içinde: 50 -  Yerleşim yeri dışında : 90")
            // A single-line definition with no breaks; it is the only body in this set with no
            // "\n" or bullet marker.
            val sLabel12 = SSSListItem("İlk Yardım Nedir?"
                ,"Herhangi bir kaza ya da yaşamı tehlikeye düşüren bir durumda, sağlık görevlilerinin tıbbi yardımı sağlanıncaya kadar, hayatın kurtarılması ya da durumun daha kötüye gitmesini önleyebilmek amacıyla olay yerinde, tıbbi araç gereç aranmaksızın mevcut araç ve gereçlerle yapılan ilaçsız uygulamalardır.")
            // The rates of 30 compressions, 2 breaths, and 75 and 15 per minute are fixed text.
            val sLabel13 = SSSListItem("Yetişkinlerde kalp masajı"
                ,"İki ilkyardımcı varsa biri 30 kalp masajı yapar, diğeri 2 defa suni solunum yapar. Bir erişkinde dakikada 75 kalp masajı 15 suni solunum yapılmalıdır.")
            // Age ranges and depths are written with hyphens inside the text, for example 2-8
            // years and 2-3 cm.
            val sLabel14 = SSSListItem("Bebeklerde kalp masajı"
                ,"Kalp masajı 2-8 yaş arası çocuklarda tek elle göğüs kemiği ortalama 2-3 cm, 2 yaşına kadar olan çocuklarda iki parmak ile 1-2 cm çökecek kadar ve dakikada ortalama 100 defa yapılır.Bebeklerde kalp masajı baş parmaklarla her iki meme hattının ortasının bir parmak altına yapılır.")


            // Returns 14 items at indices 0 to 13. Together with the return in the driverSSS
            // branch, every path through the method ends in a return, as the List return type
            // requires.
            return mutableListOf(sLabel1 , sLabel2 , sLabel3 , sLabel4 , sLabel5 , sLabel6 , sLabel7 , sLabel8 , sLabel9 , sLabel10 , sLabel11 , sLabel12
                , sLabel13 , sLabel14)}
    }
}
